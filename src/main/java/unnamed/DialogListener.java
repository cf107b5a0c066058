package unnamed;

import android.content.DialogInterface;

/** OK of the payment result message: closes it. */
final class DialogListener implements DialogInterface.OnClickListener {

	final PayResultDialogRunnable owner;

	DialogListener(PayResultDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
