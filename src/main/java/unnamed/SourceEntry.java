package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A picture of a post or a comment: its URL and the source id the picture viewer asks for. */
public class SourceEntry {

	public String id;
	public String url;

	SourceEntry(JSONObject json) {
		id = json.optString("id");
		url = json.optString("url");
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new SourceEntry(array.optJSONObject(i)));
		}
		return items;
	}

}
