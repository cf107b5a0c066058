package unnamed;

import org.json.JSONObject;

/** A row of a post's tab list: who wrote what, when. */
public class MessageItem {

	public String author = "", text = "", time = "";

	MessageItem() {
	}

	MessageItem(JSONObject json) {
		author = json.optString("author");
		text = json.optString("text");
		time = json.optString("time");
	}

}
