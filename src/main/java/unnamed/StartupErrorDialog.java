/*
 * Shows a startup error as a non-cancelable alert whose Retry goes to RetryDialogListener and
 * whose Exit finishes the starting activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2830256.R;

/** Tells that the start failed, with Retry and Exit. */
public final class StartupErrorDialog implements Runnable {

	final StartUpRunnable startUp;
	private final Exception error;

	public StartupErrorDialog(StartUpRunnable startUp, Exception error) {
		this.startUp = startUp;
		this.error = error;
	}

	public final void run() {
		// String.valueOf turns a null exception message into the text "null" instead of failing;
		// because cancel is off, only the two buttons close the alert.
		new AlertDialog.Builder(startUp.activity).setIcon(R.drawable.ic_dialog_alert)
		        .setTitle(R.string.startup_error).setMessage(String.valueOf(error.getMessage()))
		        .setCancelable(false)
		        .setPositiveButton(R.string.retry, new RetryDialogListener(this))
		        .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
				        startUp.activity.finish();
			        }
		        }).show();
	}

}
