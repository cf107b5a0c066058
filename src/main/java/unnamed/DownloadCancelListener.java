/*
 * Dismisses the download prompt without starting anything; both constructors ignore their listener
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadStartListener listener) {
	}

	DownloadCancelListener(ModulePageDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
