package unnamed;

import cn.zhui.client2830256.view.WeShopCommentListView;

/**
 * Runnable that calls WeShopCommentListView.refreshList for the held view.
 */
public final class WeShopCommentListRefresher implements Runnable {
	private WeShopCommentListView commentListView;

	public WeShopCommentListRefresher(
			final WeShopCommentListView commentListView1) {
		commentListView = commentListView1;
	}

	@Override
	public final void run() {
		WeShopCommentListView
				.refreshList(commentListView);
	}
}
