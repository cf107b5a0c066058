package unnamed;

import org.json.JSONObject;

/** The reply to a sent message: its status and the message as stored. */
public class ResponseWrapper {

	public ActionResult status;
	public ChatMessage message;

	public ResponseWrapper(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		if (json.has("message")) {
			message = new ChatMessage(json.getJSONObject("message"));
		}
	}

}
