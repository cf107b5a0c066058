package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to placing an order: its trade id, and whether and how it is to be paid. */
public class OrderSubmitResponse {

	public ActionResult status;
	public boolean needPay;
	public long tid;
	/** The pay types offered, as the JSON array of {title, typeId} the pay screen lists. */
	public String payTypes;

	public OrderSubmitResponse(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		needPay = reply.optBoolean("needPay");
		tid = reply.optLong("tid");
		payTypes = reply.optString("payTypes", "[]");
	}

}
