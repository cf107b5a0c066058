package unnamed;

import org.json.JSONObject;

/** One seller's part of an order: whom the buyer pays and can write to. */
public class OrderItem {

	public long payeeId;
	public long userId;

	public OrderItem(JSONObject json) {
		payeeId = json.optLong("payeeId");
		userId = json.optLong("userId");
	}

}
