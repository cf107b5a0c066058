/*
 * Negative button of PersonDetailErrorDialog. It reaches the page view through the dialog and then
 * through the loader that posted it (parent.parent) in order to finish the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.PersonDetailPageView;

/**
 * Back button: finishes the activity, leaving the person page.
 */
final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog parent;

	PersonDetailErrorCloseListener(final PersonDetailErrorDialog dialog) {
		parent = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		PersonDetailPageView.getActivity(parent.parent.personDetailView)
				.finish();
	}
}
