/*
 * Handles the negative button of the detail load error dialog by finishing the detail view's
 * activity, so declining a retry leaves the screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailErrorCancelListener implements DialogInterface.OnClickListener {
	private DetailErrorDialogRunnable parent;

	DetailErrorCancelListener(DetailErrorDialogRunnable parent) {
		this.parent=parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		CommodityDetailPageView.getActivity(this.parent.parent.detailView).finish();
	}
}
