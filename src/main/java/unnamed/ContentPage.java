package unnamed;

import org.json.JSONObject;

/** The page ContentShowView shows: its HTML and the address of the original, "" if none. */
public class ContentPage {

	public String html;
	public String orgUrl;

	ContentPage(JSONObject json) {
		html = json.optString("html");
		orgUrl = json.optString("OrgURL");
	}

}
