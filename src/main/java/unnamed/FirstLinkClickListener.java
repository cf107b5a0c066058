/*
 * Opens the URL of the page's first shop link; shopLinks must hold at least one entry, or get(0)
 * throws when tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class FirstLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public FirstLinkClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        ItemLauncher.launch(WeShopDetailPageView.getContext(detailPage), ((ShopLink) WeShopDetailPageView.getPageData(detailPage).shopLinks.get(0)).url, null);
    }
}
