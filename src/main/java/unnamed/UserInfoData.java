package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's post (type, author, detail, images) or, in the user center, the user and its links. */
public class UserInfoData implements Serializable {

	/** Entry type: 1 text, 2 link, 3 photo grid, 4 pictures, 5 video. */
	public int type;
	public String time;
	public Detail detail = new Detail();
	public User user = new User();
	public ArrayList<String> images = new ArrayList<String>();
	/** The photo grid's pictures (SourceEntry). */
	public ArrayList pictures;
	public Link firstLink;
	public Link secondLink;
	public Link thirdLink;
	/** The status of the user center's reply. */
	public ActionResult status;

	public static class Detail implements Serializable {
		public String content;
		public String link;
		public int likes;
		public int comments;
	}

	public static class User implements Serializable {
		public int uid;
		public String name;
		public String avatarUrl;
		/** What the user's lists and a follow request carry, e.g. "&hpUid=2". */
		public String query;

		User() {
		}

		User(JSONObject json) {
			uid = json.optInt("uid");
			name = json.optString("name");
			avatarUrl = json.optString("avatarUrl");
			query = json.optString("query");
		}
	}

	public static class Link implements Serializable {
		public String title;
		public ActionItem action;

		Link(JSONObject json) {
			title = json.optString("title");
			action = new ActionItem(json.optJSONObject("action"));
		}
	}

	UserInfoData(JSONObject json) {
		type = json.optInt("type");
		time = json.optString("time");
		detail.content = json.has("content") ? json.optString("content") : null;
		detail.link = json.optString("link");
		detail.likes = json.optInt("likes");
		detail.comments = json.optInt("comments");
		if (json.has("user")) {
			user = new User(json.optJSONObject("user"));
		}
		JSONArray array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
		pictures = SourceEntry.list(json.optJSONArray("pictures"));
		firstLink = json.has("firstLink") ? new Link(json.optJSONObject("firstLink")) : null;
		secondLink = json.has("secondLink") ? new Link(json.optJSONObject("secondLink")) : null;
		thirdLink = json.has("thirdLink") ? new Link(json.optJSONObject("thirdLink")) : null;
	}

	/** The user center's data. */
	public UserInfoData(String reply) throws Exception {
		this(new JSONObject(reply));
		status = new ActionResult(new JSONObject(reply).getString("StatusInfo"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new UserInfoData(array.optJSONObject(i)));
		}
		return items;
	}

}
