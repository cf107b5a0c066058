package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that shows a page's script alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	private HtmlFileChooserChromeClient client;

	JsAlertDismissListener(HtmlFileChooserChromeClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
