package unnamed;

import android.content.DialogInterface;

/** The "not logged in" dialog's cancel: the dialog goes, nothing changes. */
final class LogoutCancelNeutralListener implements DialogInterface.OnClickListener {
	private LogoutClickListener click;

	LogoutCancelNeutralListener(LogoutClickListener click) {
		this.click = click;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
