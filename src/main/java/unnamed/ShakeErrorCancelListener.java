package unnamed;

import android.content.DialogInterface;

/** The cancel button of the shake error dialog: closes it; the view is ready for the next shake. */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable dialogRunnable;

	ShakeErrorCancelListener(ShakeErrorDialogRunnable dialogRunnable) {
		this.dialogRunnable = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
