/*
 * Opens the item's link through ItemLauncher, but only when AppUtil.isOnline reports the device
 * online; otherwise the tap has no effect here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class OpenLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public OpenLinkClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        if (AppUtil.isOnline(WeShopDetailPageView.getContext(detailPage))) {
            ItemLauncher.launch(WeShopDetailPageView.getContext(detailPage), WeShopDetailPageView.getPageData(detailPage).item.link, null);
        }
    }
}
