package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One message of a conversation; id 0 is the "load more" row above the oldest page. */
public class ChatMessage implements Serializable {

	public int id;
	public String time;
	public boolean isMine;
	public int uid;
	public String avatarUrl;
	public String content;
	public int imageId;

	public ChatMessage() {
	}

	ChatMessage(JSONObject json) {
		id = json.optInt("id");
		time = json.optString("time");
		isMine = json.optBoolean("isMine");
		uid = json.optInt("uid");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		imageId = json.optInt("imageId");
	}

}
