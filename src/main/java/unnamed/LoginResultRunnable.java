/*
 * Runnable that shows the message of a login response's result as a long toast on the login task's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the login was refused. */
final class LoginResultRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResponse value;

	LoginResultRunnable(LoginRunnable task, LoginResponse value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, value.result.message, Toast.LENGTH_LONG).show();
	}
}
