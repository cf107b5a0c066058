/*
 * Shows the server's message for a failed comment post; SendCommentRunnable posts it through the
 * page's handler instead of showing it from its background thread.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

final class CommentErrorRunnable implements Runnable {
    private SendCommentRunnable parent;
    private CommentResult result;

    CommentErrorRunnable(SendCommentRunnable paramSendCommentRunnable, CommentResult paramCommentResult) {
        this.parent = paramSendCommentRunnable;
        this.result = paramCommentResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(parent.parent.detailPage, WeShopDetailPageView.getContext(parent.parent.detailPage), this.result.result.message);
    }
}
