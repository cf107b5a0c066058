package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to paying an order one way: the data the pay type needs and the result's sign key. */
public class OrderPayResponse {

	public ActionResult status;
	public String payData;
	public String signKey;

	public OrderPayResponse(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		payData = reply.has("payData") ? reply.getString("payData") : null;
		signKey = reply.optString("signKey");
	}

}
