/*
 * Opens the shop's action target from the page's extra data; unlike the item link listener, it
 * does not check for a connection first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class OpenShopClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public OpenShopClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        ItemLauncher.launch(WeShopDetailPageView.getContext(detailPage), WeShopDetailPageView.getPageData(detailPage).extra.shopAction, null);
    }
}
