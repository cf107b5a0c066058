package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to adding a receiver: its status and the new receiver's id. */
public class ReceiverAddResult {

	public ActionResult status;
	public int receiverId;

	public ReceiverAddResult(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		receiverId = reply.optInt("receiverId");
	}

}
