package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A picture of a list or grid: its image, title and the actions it offers. */
public class PictureItem implements Serializable {

	public String imageUrl;
	public String title;
	public ArrayList actions;

	public PictureItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		actions = ApiClient.actions(json.optJSONArray("actions"));
	}

}
