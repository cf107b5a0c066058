/*
 * Switches the detail page to tab 1 on a tap; CommentSuccessRunnable selects tab 0, and the other
 * tab listener selects 2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public TabOneClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        this.detailPage.setTab(1);
    }
}
