/*
 * Parses an order's fees: StatusInfo is required, while postage and discount are optional and keep
 * their defaults when absent.
 */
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
		JSONObject postageJson = reply.optJSONObject("postage");
		// Without a postage object, count stays 0 and fee.value keeps OrderAmount's initial value;
		// when the object is present, it must contain a fee object.
		if (postageJson != null) {
			postage.count = postageJson.optInt("count");
			postage.fee.value = postageJson.optJSONObject("fee").optString("value");
		}
		JSONObject discountJson = reply.optJSONObject("discount");
		// A missing discount gives an empty coupon value; a present one must contain a coupon
		// object.
		discount.coupon.value = discountJson == null ? "" : discountJson.optJSONObject("coupon").optString("value");
	}

}
