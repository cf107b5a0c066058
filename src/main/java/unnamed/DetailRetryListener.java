/*
 * Handles the retry button of the load error dialog: it reopens the progress dialog and starts the
 * view's load task on a new thread. The exception path that showed the dialog has already cleared
 * the loading flag, so DetailLoadTask2 passes its guard again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailRetryListener implements DialogInterface.OnClickListener {
	private DetailErrorDialogRunnable parent;

	DetailRetryListener(DetailErrorDialogRunnable parent) {
		this.parent=parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		CommodityDetailPageView.getProgressDialog(this.parent.parent.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.parent.parent.detailView)).start();
	}

}
