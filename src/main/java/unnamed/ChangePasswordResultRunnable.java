/*
 * Shows the given server text, unchanged, as a long toast in the activity reached through
 * task.parent.parent.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordRunnable task;
	private String value;

	ChangePasswordResultRunnable(ChangePasswordRunnable task, String value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, value, Toast.LENGTH_LONG).show();
	}
}
