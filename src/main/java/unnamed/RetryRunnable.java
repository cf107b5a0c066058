/*
 * Shows a non-cancelable alert with the failed registration's message and one Retry button, which
 * starts a new RegAutoTask on the same context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2830256.R;

/** Offers to run a failed automatic registration again. */
final class RetryRunnable implements Runnable {

	private final RegAutoTask task;

	RetryRunnable(RegAutoTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(R.drawable.ic_dialog_alert)
		        .setMessage(task.result.response.title).setCancelable(false)
		        .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
				        // Builds a new task rather than reusing the finished one, with the same
				        // context.
				        new RegAutoTask(task.context).execute();
			        }
		        }).show();
	}

}
