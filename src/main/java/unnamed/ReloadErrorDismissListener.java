/*
 * A dialog button listener that only dismisses; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the set-default error alert. */
final class ReloadErrorDismissListener implements DialogInterface.OnClickListener {

	ReloadErrorDismissListener(ShowReloadErrorRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
