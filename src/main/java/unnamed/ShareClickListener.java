/*
 * Opens the share screen with the item title, its first picture when there is one, a fixed
 * description text and the page's share action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.ShareActivity;
import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public ShareClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopDetailPageView.getContext(detailPage), ShareActivity.class);
        localIntent.putExtra("Title", WeShopDetailPageView.getPageData(detailPage).item.title);
        // ImageURL is left out entirely when the item has no pictures.
        if (WeShopDetailPageView.getPageData(detailPage).item.pictures.size() > 0) {
            localIntent.putExtra("ImageURL", WeShopDetailPageView.getPageData(detailPage).item.pictures.get(0));
        }
        // The description is a literal word, not taken from the item.
        localIntent.putExtra("Description", "description");
        localIntent.putExtra("ActionItem", WeShopDetailPageView.getShareItem(detailPage));
        WeShopDetailPageView.getContext(detailPage).startActivity(localIntent);
    }
}
