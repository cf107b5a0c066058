package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.RegActivity;

/** Shows why the registration did not go through; the screen stays open for another try. */
final class RegErrorRunnable implements Runnable {
	private RegActivity activity;
	private String message;

	RegErrorRunnable(RegActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
