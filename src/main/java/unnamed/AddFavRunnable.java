/*
 * Applies a successful add-favorite result on the UI thread, after FavRunnable has already raised
 * favCount. It shows the favorites section and list, marks the item as favorited, puts the new
 * entry first, and rebuilds the list adapter over the same favorites list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

final class AddFavRunnable implements Runnable {
    private FavRunnable parent;
    private FavResult result;

    AddFavRunnable(FavRunnable paramFavRunnable, FavResult paramFavResult) {
        this.parent = paramFavRunnable;
        this.result = paramFavResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getFavSection(parent.parent.detailPage).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getFavListView(parent.parent.detailPage).setVisibility(View.VISIBLE);
        WeShopDetailPageView.resetFavState(parent.parent.detailPage);
        WeShopDetailPageView.getFavIcon(parent.parent.detailPage).setImageResource(R.drawable.p_fav_sel);
        WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorited = true;
        WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites.add(0, result.item);
        // favCount already includes this add, so the button appears once the total passes 6; for
        // example, a count going from 6 to 7 shows it.
        if (WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favCount > 6) {
            WeShopDetailPageView.getMoreButton(parent.parent.detailPage).setVisibility(View.VISIBLE);
        } else {
            WeShopDetailPageView.getMoreButton(parent.parent.detailPage).setVisibility(View.GONE);
        }
        // Only one entry is dropped, so a list of at most 6 before the insert stays at most 6: 6
        // entries become 7, then the last one is removed.
        if (WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites.size() > 6) {
            WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites
                    .remove(WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites.size() - 1);
        }
        WeShopDetailPageView.setFavAdapter(parent.parent.detailPage, new FavListAdapter(parent.parent.detailPage, WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites));
        WeShopDetailPageView.getFavListView(parent.parent.detailPage).setAdapter(WeShopDetailPageView.getFavAdapter(parent.parent.detailPage));
    }
}
