/*
 * Builds a scrolling list of the user's orders from the serialized OrderListResult in the
 * launching intent, handing each order to a WeShopOrderAdder made with this view. addOrder turns
 * one order into a text row and, for a payable order, makes the row open an action carrying its
 * tid.
 */
package cn.zhui.client2830256.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ItemLauncher;
import unnamed.OrderListResult;
import unnamed.ShopOrderItem;
import unnamed.WeShopOrderAdder;

/** The user's orders (action 232, from FilterTask with the list as "OrderList"), one row each; an order to pay opens its pay screen. */
public class WeShopMyOrderView extends ScrollView {

	private BaseActivity activity;
	private LinearLayout rows;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		rows.setId(R.id.ws_my_orders);
		addView(rows);
		// A missing extra leaves list null; the loop guard then skips it, and the screen stays
		// empty.
		OrderListResult list = (OrderListResult) activity.getIntent().getSerializableExtra("OrderList");
		WeShopOrderAdder adder = new WeShopOrderAdder(this);
		for (int i = 0; list != null && i < list.orders.size(); i++) {
			adder.addOrder(list.orders.get(i));
		}
	}

	/** Appends the order's row. */
	public void addOrder(ShopOrderItem order) {
		TextView row = new TextView(activity);
		row.setPadding(16, 16, 16, 16);
		row.setText(activity.getString(R.string.ws_order_row, order.tid, order.title, order.count, order.total, order.state));
		if (order.payable) {
			final ActionItem pay = new ActionItem();
			pay.actionType = 200010;
			pay.actionParam = "TID=" + order.tid;
			// The title copies the row's finished text, so it must be read after setText above.
			pay.title = row.getText().toString();
			row.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ItemLauncher.launch(activity, pay, null);
				}
			});
		}
		rows.addView(row);
	}

}
