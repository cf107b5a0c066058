package unnamed;

import android.content.DialogInterface;

/** "Cancel" in the UnionPay plug-in prompt. */
final class CancelDialogListener implements DialogInterface.OnClickListener {

	CancelDialogListener(OrderPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
