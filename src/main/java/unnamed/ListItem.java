package unnamed;

import org.json.JSONObject;

/** One conversation in the latest-messages list: the other user and the newest message. */
public class ListItem {

	public int uid;
	public String name;
	public String avatarUrl;
	public String content;
	public String time;
	public int unread;

	ListItem(JSONObject json) {
		uid = json.optInt("uid");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		time = json.optString("time");
		unread = json.optInt("unread");
	}

}
