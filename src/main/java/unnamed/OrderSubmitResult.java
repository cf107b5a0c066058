package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The fees of an order for a count and a receiver: postage and coupon discount. */
public class OrderSubmitResult {

	public ActionResult status;
	public Postage postage = new Postage();
	public Discount discount = new Discount();

	public static class Postage {
		public int count;
		public OrderAmount fee = new OrderAmount(null);
	}

	public static class Discount {
		public OrderAmount coupon = new OrderAmount(null);
	}

	public OrderSubmitResult(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		JSONObject p = reply.optJSONObject("postage");
		if (p != null) {
			postage.count = p.optInt("count");
			postage.fee.value = p.optJSONObject("fee").optString("value");
		}
		JSONObject d = reply.optJSONObject("discount");
		discount.coupon.value = d == null ? "" : d.optJSONObject("coupon").optString("value");
	}

}
