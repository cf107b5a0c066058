package unnamed;

import android.content.DialogInterface;

/** The logout confirm's cancel: the dialog goes, nothing changes. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private LogoutClickListener click;

	LogoutCancelListener(LogoutClickListener click) {
		this.click = click;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
