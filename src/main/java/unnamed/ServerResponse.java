package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A reply that carries only its status; an unparsable reply throws. */
public class ServerResponse {

	public ActionResult result;

	public ServerResponse(String json) throws JSONException {
		result = new ActionResult(new JSONObject(json).getString("StatusInfo"));
	}

}
