/*
 * Runnable that calls WeShopCommentListView.refreshList for the held view when run.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopCommentListView;

public final class WeShopCommentListRefresher implements Runnable {
	private WeShopCommentListView commentListView;

	public WeShopCommentListRefresher(
			final WeShopCommentListView view) {
		commentListView = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView
				.refreshList(commentListView);
	}
}
