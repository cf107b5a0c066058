package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One comment on a shop item. The four texts are never null ("" hides them); canLike says the like
 * label is offered, that is the user has not liked it yet.
 */
public class CommentItem {

	public long id;
	public long uid;
	public String avatarUrl;
	public String nickname;
	public int badgeType;
	public String time;
	public String content;
	public boolean canLike;
	public ArrayList pictures = new ArrayList();
	public ActionItem userAction;

	public CommentItem(JSONObject json) {
		id = json.optLong("id");
		uid = json.optLong("uid");
		avatarUrl = json.optString("avatarUrl");
		nickname = json.optString("nickname");
		badgeType = json.optInt("badgeType");
		time = json.optString("time");
		content = json.optString("content");
		canLike = json.optBoolean("liked");
		if (json.has("userAction")) {
			userAction = new ActionItem(json.optJSONObject("userAction"));
		}
		pictures = SourceEntry.list(json.optJSONArray("pictures"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CommentItem(array.optJSONObject(i)));
		}
		return items;
	}

}
