/*
 * Builds an ordered item from JSON: ids, count, stock, title, and an OrderAmount price tied to the
 * submit view.
 */
package unnamed;

import org.json.JSONObject;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

/** The item being ordered, with the count to buy. */
public class OrderGoods {

	public long shopId;
	public long skuId;
	public long itemId;
	public int buyCount;
	public int stock;
	public String title;
	public OrderAmount price;

	public OrderGoods(WeShopOrderSubmitView view, JSONObject json) {
		shopId = json.optLong("shopId");
		skuId = json.optLong("skuId");
		itemId = json.optLong("itemId");
		// buyCount defaults to 1 when absent, while stock defaults to 0.
		buyCount = json.optInt("buyCount", 1);
		stock = json.optInt("stock");
		title = json.optString("title");
		price = new OrderAmount(view);
		// The price object must be present; text and value are both read from it and are empty
		// when their keys are missing.
		price.text = json.optJSONObject("price").optString("text");
		price.value = json.optJSONObject("price").optString("value");
	}

}
