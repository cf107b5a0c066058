/*
 * Retry button of PersonDetailErrorDialog: it runs the page view's load task on a new thread and
 * shows the loading dialog, which PersonDetailLoader dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog parent;

	PersonDetailErrorRetryListener(final PersonDetailErrorDialog dialog) {
		parent = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		new Thread(
				PersonDetailPageView.getLoadTask(parent.parent.personDetailView))
				.start();
		PersonDetailPageView.getLoadingDialog(parent.parent.personDetailView)
				.show();
	}
}
