/*
 * Reloads page 1 of a WeShop comment list, 20 items, alternating between the base URL and the base
 * URL with &self=1 on each run. On success it records paging and whether the last page is reached.
 * If comments came back, it refills the shared list and notifies the adapter through runnables
 * posted to the view's handler. An empty page restores the base URL and shows a toast; an
 * exception posts an error runnable.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopCommentListView;

import java.util.ArrayList;

public final class WeShopCommentLoader implements Runnable {
	final WeShopCommentListView commentListView;

	public WeShopCommentLoader(final WeShopCommentListView view) {
		this.commentListView = view;
	}

	@Override
	public final void run() {
		try {
			final CommentPage commentPage;
			// In self mode the run fetches the plain base URL and clears the flag; otherwise it
			// appends &self=1 and sets the flag. So a view starting with the flag false first
			// fetches base + "&self=1", and the next run fetches the base again.
			if (WeShopCommentListView
					.isSelfMode(commentListView)) {
				WeShopCommentListView.getRequest(commentListView).url = WeShopCommentListView
						.getBaseUrl(commentListView);
				commentPage = ApiClient.fetchComments(WeShopCommentListView
						.getContext(commentListView),
						WeShopCommentListView.getRequest(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfMode(commentListView, false);
			} else {
				WeShopCommentListView.getRequest(commentListView).url = WeShopCommentListView
						.getBaseUrl(commentListView)
						+ "&self=1";
				commentPage = ApiClient.fetchComments(WeShopCommentListView
						.getContext(commentListView),
						WeShopCommentListView.getRequest(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfMode(commentListView, true);
			}
			// With an unsuccessful status, paging and the list stay unchanged and no message is
			// shown.
			if (commentPage.status.success) {
				WeShopCommentListView.setCurrentPage(commentListView, commentPage.paging.current);
				WeShopCommentListView.setPageCount(commentListView, commentPage.paging.count);
				// lastPageLoaded is true only when the current page equals the total, e.g. page 1
				// of 1; page 1 of 3 sets it false.
				if (WeShopCommentListView
						.getCurrentPage(commentListView) ==
						WeShopCommentListView
								.getTotalPage(commentListView)) {
					WeShopCommentListView.getLoadMoreState(commentListView).lastPageLoaded = true;
				} else {
					WeShopCommentListView.getLoadMoreState(commentListView).lastPageLoaded = false;
				}
				if (commentPage.comments.size() > 0) {
					// The list is refilled on the UI thread, where the adapter reads it.
					WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
						public void run() {
					WeShopCommentListView.getCommentList(commentListView).clear();
					for (final CommentItem comment : (ArrayList<CommentItem>) commentPage.comments) {
						WeShopCommentListView.getCommentList(commentListView).add(comment);
					}
						}
					});
					// Both runnables go to the same handler, so the list is refilled before
					// WeShopCommentPoster runs.
					if (WeShopCommentListView.getAdapter(commentListView) != null)
						WeShopCommentListView
								.getHandler(commentListView).post(
										new WeShopCommentPoster(this));
				} else {
					// The request URL goes back to the base URL, while the self-mode flag flipped
					// above stays as it is.
					WeShopCommentListView
							.getRequest(commentListView).url = WeShopCommentListView
							.getBaseUrl(commentListView);
					// The toast is posted: this runs on a worker thread, where a toast would throw.
					WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
						public void run() {
					Toast.makeText(
							WeShopCommentListView.getContext(commentListView),
							WeShopCommentListView.getContext(commentListView)
									.getResources().getString(
											R.string.no_more_comments),
							Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopCommentListView
					.getHandler(commentListView).post(
							new WeShopCommentErrorPoster(this));
		}
	}
}
