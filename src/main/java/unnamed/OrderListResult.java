/*
 * Parses an order list reply: StatusInfo is required, and each object in orders becomes a
 * ShopOrderItem, kept in reply order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's orders of one kind (FilterType), newest first. */
public class OrderListResult implements Serializable {

	/**
	 * status is transient, so a deserialized copy has it null.
	 */
	public transient ActionResult status;
	public ArrayList<ShopOrderItem> orders = new ArrayList<ShopOrderItem>();

	public OrderListResult(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		JSONArray list = reply.optJSONArray("orders");
		for (int i = 0; list != null && i < list.length(); i++) {
			orders.add(new ShopOrderItem(list.getJSONObject(i)));
		}
	}

}
