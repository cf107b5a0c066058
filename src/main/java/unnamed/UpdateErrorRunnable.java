/*
 * Toasts the network error string directly followed by the exception's message, with no separator,
 * on the activity reached through the task's listener and adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.R;

/** Shows the error that stopped the update check. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception value;

	UpdateErrorRunnable(UpdateCheckTask task, Exception value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.listener.adapter.activity, task.listener.adapter.activity.getString(R.string.network_error) + value.getMessage(), Toast.LENGTH_LONG).show();
	}
}
