/*
 * Opens the URL of the detail page's third shop link through ItemLauncher when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class DetailPageClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public DetailPageClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Index 2 is fixed, so shopLinks needs at least three entries.
        ItemLauncher.launch(WeShopDetailPageView.getContext(this.view), ((ShopLink) WeShopDetailPageView.getPageData(this.view).shopLinks.get(2)).url, null);
    }
}
