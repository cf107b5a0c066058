package unnamed;

import android.content.DialogInterface;

/** "Install" in the UnionPay plug-in prompt: the plug-in cannot be installed here. */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	ConfirmDialogListener(OrderPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("OrderPayTask", "UnionPay plug-in install asked");
		dialog.dismiss();
	}

}
