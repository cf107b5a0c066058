/*
 * Runnable that shows a dialog with three choices: log in through LoginDialogListener, register
 * through RegDialogListener, or run AutoRegRunnable for the start-up task straight away.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2830256.R;

/** On a first start without an account: log in, register, or get an account made automatically. */
final class NoRegDialogListener implements Runnable {

	final StartUpRunnable startUp;

	NoRegDialogListener(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	public final void run() {
		// setCancelable(false) stops back presses from closing the dialog, so the user must pick
		// one of the three buttons.
		new AlertDialog.Builder(startUp.activity).setIcon(R.drawable.ic_dialog_info)
		        .setTitle(R.string.app_name).setMessage(R.string.noreg_msg).setCancelable(false)
		        .setPositiveButton(R.string.login, new LoginDialogListener(this))
		        .setNegativeButton(R.string.register, new RegDialogListener(this))
		        .setNeutralButton(R.string.auto_register, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
				        // run is called directly rather than on a new thread, so the
				        // auto-registration work runs on the thread that delivers the click.
				        new AutoRegRunnable(startUp).run();
			        }
		        }).show();
	}

}
