/*
 * Shows the given server text, unchanged, as a long toast in the activity reached through
 * task.parent.parent.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the rename. */
final class ChangeUsernameResultRunnable implements Runnable {
	private ChangeUsernameRunnable task;
	private String value;

	ChangeUsernameResultRunnable(ChangeUsernameRunnable task, String value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, value, Toast.LENGTH_LONG).show();
	}
}
