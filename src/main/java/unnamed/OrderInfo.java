package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** What the server prepared for an order page: its identity, receiver state and sellers. */
public class OrderInfo {

	public boolean hasReceiver;
	public String orderIdentity;
	public List items = new ArrayList();

	public OrderInfo(JSONObject json) {
		hasReceiver = json.optBoolean("hasReceiver");
		orderIdentity = json.optString("orderIdentity");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderItem(list.optJSONObject(i)));
		}
	}

}
