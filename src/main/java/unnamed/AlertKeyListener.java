package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2830256.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public AlertKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	/**
	 * Back closes the dialog and finishes its activity; other keys are left to the dialog.
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			this.activity.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
