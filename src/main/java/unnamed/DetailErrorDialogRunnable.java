/*
 * Shows an alert carrying the load exception's message, with a retry button and a cancel button
 * that finishes the activity; the load task's catch block posts it to the view's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailErrorDialogRunnable implements Runnable {
	
	final DetailLoadTask2 parent;
	private Exception error;

	DetailErrorDialogRunnable(DetailLoadTask2 parent, Exception error) {
		this.parent=parent;
		this.error = error;
	}

	@Override
	public final void run() {
		// A failure while building or showing the dialog is only printed, and no dialog appears.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(parent.detailView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223, new DetailRetryListener(this))
					.setNegativeButton(2131165225, new DetailErrorCancelListener(this))
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
