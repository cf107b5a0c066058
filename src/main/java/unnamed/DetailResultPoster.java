/*
 * Shows an unsuccessful load result through the detail view's showResultMessage, using the view's
 * activity, when the handler runs it.
 */
package unnamed;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailResultPoster implements Runnable {
	private DetailLoadTask2 parent;
	private ActionResult result;

	DetailResultPoster(DetailLoadTask2 parent, ActionResult result) {
		this.parent=parent;
		this.result = result;
	}

	@Override
	public final void run() {
		this.parent.detailView.showResultMessage(CommodityDetailPageView.getActivity(this.parent.detailView), this.result);
	}
}
