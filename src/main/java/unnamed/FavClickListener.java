/*
 * Starts a favorite toggle off the UI thread when the device is online; the progress dialog is
 * shown first and FavRunnable dismisses it. Offline taps do nothing here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener {
    final WeShopDetailPageView detailPage;

    public FavClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        if (AppUtil.isOnline(WeShopDetailPageView.getContext(detailPage))) {
            WeShopDetailPageView.getProgressDialog(detailPage).show();
            new Thread(new FavRunnable(this)).start();
        }
    }
}
