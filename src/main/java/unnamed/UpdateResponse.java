package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to the update check: success when a newer version exists, with its size and URL. */
public class UpdateResponse {

	public ActionResult status;
	public String version;
	public String size;
	public String downloadUrl;

	public UpdateResponse(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		version = reply.optString("version");
		size = reply.optString("size");
		downloadUrl = reply.optString("downloadUrl");
	}

}
