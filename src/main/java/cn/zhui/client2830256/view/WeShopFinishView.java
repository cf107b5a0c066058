/*
 * Shows whether the purchase was paid, based on the "buyok" extra, which counts as false when
 * absent. Wires the home, orders and contact buttons; the contact button targets the user id from
 * "toUID", which is 0 when absent. Installs finish and result callbacks on the activity, replacing
 * any that were set before.
 */
package cn.zhui.client2830256.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.FilterClickListener;
import unnamed.FinishCallback;
import unnamed.HomeClickListener;
import unnamed.ResultCallback;
import unnamed.SendToUserClickListener;

/** The purchase-finished page (action 200003): whether the order is paid, my orders, the seller to contact and the way home. */
public class WeShopFinishView extends LinearLayout {

	private BaseActivity activity;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
		// A missing extra reads as false, so the not-paid text is shown.
		boolean buyOk = activity.getIntent().getBooleanExtra("buyok", false);
		((TextView) findViewById(R.id.ws_finish_text)).setText(buyOk ? R.string.ws_buy_ok : R.string.ws_buy_not_paid);
		findViewById(R.id.ws_finish_home).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.ws_finish_orders).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.ws_finish_contact).setOnClickListener(
		        new SendToUserClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		// Both activity callbacks are overwritten, so only this page's handlers remain in force.
		activity.finishCallback = new FinishCallback(this);
		activity.resultCallback = new ResultCallback(this);
	}

	/** The activity showing the page. */
	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}

}
