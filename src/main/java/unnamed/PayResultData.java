package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a pay request: its status and the order info for the Alipay payer. */
public class PayResultData {

	public ActionResult status;
	public String orderInfo;

	public PayResultData(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		orderInfo = reply.optString("payData");
	}

}
