/*
 * Shows a long toast in the activity reached through task.parent.parent: the network error text
 * followed by the exception's message, which prints as "null" when the message is absent.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.R;

/** Shows the error that stopped the password change. */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordRunnable task;
	private Exception value;

	ChangePasswordErrorRunnable(ChangePasswordRunnable task, Exception value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, task.parent.parent.activity.getString(R.string.network_error) + value.getMessage(), Toast.LENGTH_LONG).show();
	}
}
