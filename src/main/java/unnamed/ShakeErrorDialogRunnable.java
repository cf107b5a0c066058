/*
 * Shows an alert with a fixed title and message and only a negative button wired to
 * ShakeErrorCancelListener, so there is no retry. A failure while showing it is printed and
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialogRunnable(CShakeView shakeView) {
		this.shakeView=shakeView;
		
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837662)
					.setTitle(2131165224).setMessage(2131165407)
					.setNegativeButton(2131165225,
							new ShakeErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
