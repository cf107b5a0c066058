package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One of the user's orders as the order list shows it. */
public class ShopOrderItem implements Serializable {

	public long tid;
	public String title;
	public int count;
	public String total;
	public String state;
	/** Whether the order waits for its payment. */
	public boolean payable;

	public ShopOrderItem(JSONObject json) {
		tid = json.optLong("tid");
		title = json.optString("title");
		count = json.optInt("count");
		total = json.optString("total");
		state = json.optString("state");
		payable = json.optBoolean("payable");
	}

}
