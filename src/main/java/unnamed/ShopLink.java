package unnamed;

import org.json.JSONObject;

/** One of a shop's link buttons: its label and the action it opens. */
public class ShopLink {

	public String title;
	public ActionItem url;

	public ShopLink(JSONObject json) {
		title = json.optString("title");
		url = new ActionItem(json.optJSONObject("url"));
	}

}
