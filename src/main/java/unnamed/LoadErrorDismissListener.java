package unnamed;

import android.content.DialogInterface;

/** Closes the receiver list's load error alert. */
final class LoadErrorDismissListener implements DialogInterface.OnClickListener {

	LoadErrorDismissListener(AddressListLoadTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
