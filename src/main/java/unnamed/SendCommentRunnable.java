/*
 * Posts the comment input to the server on a background thread and hands the result to
 * CommentSuccessRunnable or CommentErrorRunnable through the page handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

final class SendCommentRunnable implements Runnable {
    final SendCommentClickListener parent;

    SendCommentRunnable(SendCommentClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void run() {
        try {
            // Reply ids stay set only while the text still contains the comment keyword; with no
            // keyword, or once it is gone from the text, both ids become 0 before the post.
            if ((WeShopDetailPageView.getCommentKeyword(parent.detailPage) == null) ||
                    (WeShopDetailPageView.getCommentInput(parent.detailPage).getText().
                            toString().indexOf(WeShopDetailPageView.getCommentKeyword(parent.detailPage)) == -1)) {
                WeShopDetailPageView.setReplyId(parent.detailPage, 0L);
                WeShopDetailPageView.setReplyTargetId(parent.detailPage, 0L);
            }
            // The target id, text, reply ids and shop id are read from the page at this point; the
            // two trailing arguments are passed as empty strings.
            CommentResult localCommentResult = ApiClient.postComment(WeShopDetailPageView.getContext(parent.detailPage),
                    WeShopDetailPageView.getTargetId(parent.detailPage),
                    WeShopDetailPageView.getCommentInput(parent.detailPage).getText().toString(),
                    WeShopDetailPageView.getReplyId(parent.detailPage),
                    WeShopDetailPageView.getReplyTargetId(parent.detailPage),
                    WeShopDetailPageView.getPageData(parent.detailPage).shop.id, "", "");
            if (localCommentResult.result.success) {
                WeShopDetailPageView.getHandler(parent.detailPage).post(new CommentSuccessRunnable(this, localCommentResult));
            } else {
                WeShopDetailPageView.getHandler(parent.detailPage).post(new CommentErrorRunnable(this, localCommentResult));
            }
            WeShopDetailPageView.getProgressDialog(parent.detailPage).dismiss();
        } catch (Exception localException) {
            // On an exception the dialog is closed but nothing is posted, so the input keeps its
            // text.
            localException.printStackTrace();
            WeShopDetailPageView.getProgressDialog(parent.detailPage).dismiss();
        }
    }
}
