package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.R;

/** The server has no payment for the order yet, or the check failed: says so and asks again. */
final class PayErrorRunnable implements Runnable {

	private OrderPayCheckTask task;

	PayErrorRunnable(OrderPayCheckTask task) {
		this.task = task;
	}

	public final void run() {
		task.dialog.dismiss();
		Toast.makeText(task.owner.activity, R.string.ws_pay_not_received, Toast.LENGTH_LONG).show();
		new PayActivityHolder(task.owner.activity).ask(task.owner.resultCode);
	}

}
