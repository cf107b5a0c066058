package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A picture with its title and the text shown under it; param opens it. */
public class ImageItem implements Serializable {

	public int id;
	public String imageUrl;
	public String title;
	public String param;
	public Info info = new Info();

	/** The text shown with the picture. */
	public static class Info implements Serializable {
		public String text = "";

		public String getDisplayText() {
			return text;
		}
	}

	public ImageItem(JSONObject json) {
		id = json.optInt("id");
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		param = json.optString("param");
		info.text = json.optString("text");
	}

}
