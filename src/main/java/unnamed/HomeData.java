/*
 * Builds the home content from a reply, or an empty one through the no-argument constructor. The
 * parsing constructor rejects a failed status by throwing IllegalStateException with the server's
 * message. It wraps JSON errors the same way, so callers catch a single unchecked exception type.
 * Besides its own fields, it writes the style, message count and two source ids into
 * MyApplication's static fields as a side effect.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client2830256.MyApplication;

import java.util.ArrayList;

/** The home content: the grid's items and splash icon, the item groups and the account flag. */
public class HomeData {

	public Settings settings = new Settings();
	public boolean hideAccount;
	public ArrayList groups = new ArrayList();

	public static class Settings {
		public int mode;
		public String iconUrl = "";
		public ArrayList items = new ArrayList();
	}

	public HomeData() {
	}

	public HomeData(String reply) {
		try {
			JSONObject json = new JSONObject(reply);
			ActionResult status = new ActionResult(json.getString("StatusInfo"));
			if (!status.success) {
				throw new IllegalStateException(status.message);
			}
			settings.mode = json.optInt("mode");
			settings.iconUrl = json.optString("iconUrl");
			settings.items = ActionItem.list(json.optJSONArray("items"));
			hideAccount = json.optBoolean("hideAccount");
			JSONArray array = json.optJSONArray("groups");
			for (int i = 0; array != null && i < array.length(); i++) {
				ItemGroup group = new ItemGroup();
				group.items = ActionItem.list(array.getJSONObject(i).optJSONArray("items"));
				groups.add(group);
			}
			// Each absent key here sets 0 or an empty string, replacing whatever value was there
			// before.
			MyApplication.styleId = json.optInt("styleId");
			MyApplication.messageCount = json.optInt("messageCount");
			MyApplication.firstSourceId = json.optString("firstSourceId");
			MyApplication.secondSourceId = json.optString("secondSourceId");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

}
