package unnamed;

import cn.zhui.client2830256.view.WeShopMyOrderView;

/*
 * Purpose: Passes an order on to the WeShopMyOrderView
 */
public class WeShopOrderAdder {
	public final WeShopMyOrderView orderView;
	
	public WeShopOrderAdder(WeShopMyOrderView weShopMyOrderView) {
		orderView = weShopMyOrderView;
	}
	
	public void addOrder(ShopOrderItem order) {
		orderView.addOrder(order);
	}
}
