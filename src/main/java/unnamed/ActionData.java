package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of a form request: its status, the form to show (title, entries, where it is
 * submitted) and the URL to load once a form is taken.
 */
public class ActionData implements Serializable {

	/** The status is read before the form is passed on to its screen, so it is not kept. */
	public transient ActionResult result;
	public String title;
	public String submit;
	public String url;
	public ArrayList<CheckEntry> entries = new ArrayList<CheckEntry>();

	public ActionData(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		result = new ActionResult(json.getJSONObject("StatusInfo").toString());
		title = json.optString("title");
		submit = json.optString("submit");
		url = json.has("url") ? json.getString("url") : null;
		JSONArray array = json.optJSONArray("entries");
		for (int i = 0; array != null && i < array.length(); i++) {
			entries.add(new CheckEntry(array.getJSONObject(i)));
		}
	}

}
