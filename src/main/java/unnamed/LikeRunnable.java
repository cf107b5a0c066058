/*
 * Sends a like for one comment on a background thread and posts the outcome to the page handler:
 * LikeSuccessRunnable on success, LikeErrorRunnable with the result on failure.
 */
package unnamed;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

final class LikeRunnable implements Runnable {
    final CommentLikeListener listener;

    LikeRunnable(CommentLikeListener paramCommentLikeListener) {
        this.listener = paramCommentLikeListener;
    }

    @Override
    public final void run() {
        ActionResult localActionResult;
        try {
            // The id is that of the item this listener was bound to in CommentAdapter.
            localActionResult = ApiClient.likeComment(WeShopDetailPageView.getContext(this.listener.adapter.detailPage), this.listener.item.id);
            if (!localActionResult.success) {
                WeShopDetailPageView.getHandler(this.listener.adapter.detailPage).post(new LikeErrorRunnable(this, localActionResult));
            } else {
                WeShopDetailPageView.getHandler(this.listener.adapter.detailPage).post(new LikeSuccessRunnable(this));
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            WeShopDetailPageView.getHandler(this.listener.adapter.detailPage).post(new Runnable() {
                public void run() {
                    WeShopDetailPageView.showMessage(listener.adapter.detailPage, WeShopDetailPageView.getContext(listener.adapter.detailPage),
                            WeShopDetailPageView.getContext(listener.adapter.detailPage).getString(R.string.network_error) + ex.getMessage());
                }
            });
        }
    }
}
