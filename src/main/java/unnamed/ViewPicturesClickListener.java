/*
 * Starts BaseActivity with the page's photos under Pictures and a new ActionItem, with only its
 * actionType set, under ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class ViewPicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public ViewPicturesClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopDetailPageView.getContext(detailPage), BaseActivity.class);
        // photos comes from the page data itself, not from the item pictures that the album and
        // share listeners use.
        localIntent.putExtra("Pictures", WeShopDetailPageView.getPageData(detailPage).photos);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200002;
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopDetailPageView.getContext(detailPage).startActivity(localIntent);
    }
}
