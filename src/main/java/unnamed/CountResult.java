package unnamed;

import org.json.JSONObject;

/** The reply to a follow: its status and what the server says of the follow. */
public class CountResult {

	public ActionResult status;
	public String data;

	public CountResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		data = json.has("data") ? json.optString("data") : null;
	}

}
