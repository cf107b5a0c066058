package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a form: its name, label, kind ("label", "text", "textarea", "number", "select",
 * "check", "image", "file", "hidden"), first value and choices.
 */
public class CheckEntry implements Serializable {

	public String name;
	public String label;
	public String type;
	public String value;
	public ArrayList<TagInfo> options = new ArrayList<TagInfo>();

	public CheckEntry(JSONObject json) {
		name = json.optString("name");
		label = json.optString("label");
		type = json.optString("type");
		value = json.optString("value");
		JSONArray array = json.optJSONArray("options");
		for (int i = 0; array != null && i < array.length(); i++) {
			options.add(new TagInfo(array.optJSONObject(i)));
		}
	}

}
