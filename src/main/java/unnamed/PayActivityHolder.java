package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

/** Asks, after paying outside the app, whether the payment is done. */
public final class PayActivityHolder {

	final WeShopPayActivity activity;

	public PayActivityHolder(WeShopPayActivity activity) {
		this.activity = activity;
	}

	/** Shows the question; "paid" has the server check the order, the other answer gives up. */
	public final void ask(int resultCode) {
		new AlertDialog.Builder(activity).setTitle(R.string.ws_alert).setMessage(R.string.ws_pay_done)
		        .setCancelable(false)
		        .setPositiveButton(R.string.ws_pay_done_yes, new PayConfirmListener(activity, resultCode))
		        .setNegativeButton(R.string.ws_pay_done_no, new PayCancelListener(this)).show();
	}

}
