package unnamed;

import org.json.JSONObject;

/** An image cell of a grid; its param becomes the action parameter when it is tapped. */
public class ImageItem {

	public String imageUrl;
	public String param;

	public ImageItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		param = json.optString("param");
	}

}
