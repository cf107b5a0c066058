/*
 * Runnable that shows a failed like's server message on the detail page, which it reaches through
 * the like task's listener and that listener's adapter.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

/** Shows the server's message after a failed like. */
final class LikeErrorRunnable implements Runnable {
	private final LikeRunnable task;
	private final ActionResult result;

	LikeErrorRunnable(LikeRunnable task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		WeShopDetailPageView.showMessage(task.listener.adapter.detailPage,
		        WeShopDetailPageView.getContext(task.listener.adapter.detailPage), result.message);
	}
}
