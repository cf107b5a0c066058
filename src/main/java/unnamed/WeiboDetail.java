package unnamed;

import org.json.JSONObject;

/** A micro-blog post: its author, text and time. */
public class WeiboDetail {

	public String id, author, avatarUrl, text, time;

	WeiboDetail(JSONObject json) {
		id = json.optString("id");
		author = json.optString("author");
		avatarUrl = json.optString("avatarUrl");
		text = json.optString("text");
		time = json.optString("time");
	}

}
