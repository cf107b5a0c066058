package unnamed;

import org.json.JSONObject;

/** A button of the person card and the action it opens. */
public class PersonCardButton {

	public String text;
	public boolean primary;
	public ActionItem action;

	static PersonCardButton of(JSONObject json) {
		if (json == null) {
			return null;
		}
		PersonCardButton b = new PersonCardButton();
		b.text = json.optString("text");
		b.primary = json.optBoolean("primary");
		b.action = HtmlPageResult.item(json, "action");
		return b;
	}

}
