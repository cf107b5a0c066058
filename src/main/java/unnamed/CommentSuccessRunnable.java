/*
 * Updates the detail page after a comment was posted: it clears and unfocuses the input, hides the
 * keyboard, places the new comment at the top of the page's short comment list, and switches to
 * tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentSuccessRunnable implements Runnable {
    private SendCommentRunnable parent;
    private CommentResult result;

    CommentSuccessRunnable(SendCommentRunnable paramSendCommentRunnable, CommentResult paramCommentResult) {
        this.parent = paramSendCommentRunnable;
        this.result = paramCommentResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentInput(parent.parent.detailPage).setText("");
        WeShopDetailPageView.getInputMethodManager(parent.parent.detailPage)
                .hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(parent.parent.detailPage).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(parent.parent.detailPage).setBackgroundResource(R.drawable.bg_shape_blue3);
        WeShopDetailPageView.getCommentInput(parent.parent.detailPage).clearFocus();
        // With an existing non-empty list the current adapter is only notified; with a null or
        // empty list, a new list is made visible and gets a new CommentAdapter bound to it.
        if ((WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items != null) && (WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.size() > 0))
            if ((WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.size() > 0) && (WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.size() <= 2)) {
                WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.add(0, result.comment);
                WeShopDetailPageView.getCommentAdapter(parent.parent.detailPage).notifyDataSetChanged();
            } else {
                // Three or more: the entry at index 2 is dropped before the insert, so 3 comments
                // stay 3 with the newest first, while a longer list keeps its length.
                WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.remove(2);
                WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.add(0, result.comment);
                WeShopDetailPageView.getCommentAdapter(parent.parent.detailPage).notifyDataSetChanged();
            }
        else {
            WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items = new ArrayList();
            WeShopDetailPageView.getCommentListView(parent.parent.detailPage).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items.add(result.comment);
            WeShopDetailPageView.setCommentAdapter(parent.parent.detailPage, new CommentAdapter(parent.parent.detailPage, WeShopDetailPageView.getPageData(parent.parent.detailPage).extra.items));
            WeShopDetailPageView.getCommentListView(parent.parent.detailPage).setAdapter(WeShopDetailPageView.getCommentAdapter(parent.parent.detailPage));
        }
        // Tab 0 is selected after every success, whichever tab was showing.
        parent.parent.detailPage.setTab(0);
    }
}
