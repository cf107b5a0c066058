package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One choice of a form entry: the value sent and the text shown; a check box carries it as tag. */
public class TagInfo implements Serializable {

	public String value;
	public String text;

	public TagInfo(JSONObject json) {
		value = json.optString("value");
		text = json.optString("text");
	}

	@Override
	public String toString() {
		return text;
	}

}
