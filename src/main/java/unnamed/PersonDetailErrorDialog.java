package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.PersonDetailPageView;

/**
 * Retry or back dialog built on the page's activity, showing the exception message.
 */
final class PersonDetailErrorDialog implements Runnable {
	final PersonDetailLoader parent;
	private Exception exception;

	PersonDetailErrorDialog(final PersonDetailLoader loader,
			final Exception e) {
		this.parent = loader;
		exception = e;
	}

	@Override
	public final void run() {
		// show() throws when the activity's window is gone; the error is then only logged and no
		// dialog appears.
		try {
			new AlertDialog.Builder(PersonDetailPageView
					.getActivity(parent.personDetailView))
					.setIcon(2130837662)
					.setTitle(R.string.errortitle)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry,
							new PersonDetailErrorRetryListener(this))
					.setNegativeButton(R.string.back,
							new PersonDetailErrorCloseListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
