/*
 * Opens the URL of the page's second shop link; shopLinks needs at least two entries, or get(1)
 * throws when tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class SecondLinkClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailPage;

    public SecondLinkClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        ItemLauncher.launch(WeShopDetailPageView.getContext(detailPage), ((ShopLink) WeShopDetailPageView.getPageData(detailPage).shopLinks.get(1)).url, null);
    }
}
