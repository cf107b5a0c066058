package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One action the app can open: its type decides the screen, the other fields what it shows. */
public class ActionItem implements Serializable {

	public int actionType;
	public int actionId;
	public String zid = "";
	public String sourceId = "";
	public String actionParam = "";
	public boolean keepHistory;
	public int showType;
	public String iconUrl = "";
	public String title = "";
	public int readState;
	public int mode;
	public int target;
	/** The key the backend knows this item by: its type, zid and source id. */
	public String getActionItemId() {
		return actionType + ":" + zid + ":" + sourceId;
	}
	/** The address a web page action (10) opens, e.g. a web payment. */
	public String data;
	/** Whether this is the selected tab. */
	public boolean selected;
	/** The code a server message's dialog answers its caller with (0: none). */
	public int uiControl;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		actionType = json.optInt("actionType");
		actionId = json.optInt("actionId");
		zid = json.optString("zid");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		keepHistory = json.optBoolean("keepHistory");
		showType = json.optInt("showType");
		iconUrl = json.optString("iconUrl");
		title = json.optString("title");
		readState = json.optInt("readState");
		mode = json.optInt("mode");
		target = json.optInt("target");
		uiControl = json.optInt("uiControl");
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}

}
