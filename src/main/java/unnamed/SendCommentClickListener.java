/*
 * Starts posting the typed comment off the UI thread when online; the progress dialog shown here
 * is dismissed by SendCommentRunnable. Offline taps do nothing here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class SendCommentClickListener implements View.OnClickListener {
    final WeShopDetailPageView detailPage;

    public SendCommentClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        if (AppUtil.isOnline(WeShopDetailPageView.getContext(detailPage))) {
            WeShopDetailPageView.getProgressDialog(detailPage).show();
            new Thread(new SendCommentRunnable(this)).start();
        }
    }
}
