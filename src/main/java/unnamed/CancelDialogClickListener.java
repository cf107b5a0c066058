package unnamed;

import android.content.DialogInterface;

/** "No" in the exit dialog of HTML mode: the app stays. */
final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	private HtmlModeBottomTouchListener touchListener;

	CancelDialogClickListener(HtmlModeBottomTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
