package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Whether the server has received an order's payment. */
public class OrderCheckResponse {

	public ActionResult status;
	public boolean paid;

	public OrderCheckResponse(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		paid = reply.optBoolean("paid");
	}

}
