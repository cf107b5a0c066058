/*
 * Parses one picture entry from JSON: the top-level image, title and action list, plus a content
 * block whose product, post and entry parts are each read only when present. Content and its three
 * parts are created up front with empty strings, so readers never meet a null part or null text
 * from a missing block.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One picture entry of a list, a grid or a shake: its image, title, actions and what it shows. */
public class PictureItem implements Serializable {

	public String imageUrl;
	public String title;
	/**
	 * Built by ActionItem.list from the actions array; PictureClickListener opens the first one.
	 */
	public ArrayList actions;
	public Content content = new Content();

	/** What the entry shows, by kind; every text is "" when absent. */
	public static class Content implements Serializable {
		public Product product = new Product();
		public Post post = new Post();
		public Entry entry = new Entry();
	}

	public static class Product implements Serializable {
		public String imageUrl = "";
		public String name = "";
		public String price = "";
	}

	public static class Post implements Serializable {
		public String avatarUrl = "";
		public String author = "";
		public String text = "";
		public String imageUrl = "";
	}

	public static class Entry implements Serializable {
		public String imageUrl = "";
		public String title = "";
		public boolean checked;
		public String summary = "";
		public String detail = "";
	}

	public PictureItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		actions = ActionItem.list(json.optJSONArray("actions"));
		JSONObject c = json.optJSONObject("content");
		// Without a content object, returns early and leaves every content part at its defaults.
		if (c == null) {
			return;
		}
		// Each part is overwritten only from its own object, so a reply carrying only post leaves
		// product and entry empty.
		JSONObject o = c.optJSONObject("product");
		if (o != null) {
			content.product.imageUrl = o.optString("imageUrl");
			content.product.name = o.optString("name");
			content.product.price = o.optString("price");
		}
		o = c.optJSONObject("post");
		if (o != null) {
			content.post.avatarUrl = o.optString("avatarUrl");
			content.post.author = o.optString("author");
			content.post.text = o.optString("text");
			content.post.imageUrl = o.optString("imageUrl");
		}
		o = c.optJSONObject("entry");
		if (o != null) {
			content.entry.imageUrl = o.optString("imageUrl");
			content.entry.title = o.optString("title");
			content.entry.checked = o.optBoolean("checked");
			content.entry.summary = o.optString("summary");
			content.entry.detail = o.optString("detail");
		}
	}

}
