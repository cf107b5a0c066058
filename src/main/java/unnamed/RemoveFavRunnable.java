/*
 * Applies a successful remove-favorite result on the UI thread, after FavRunnable has already
 * lowered favCount. It clears the favorited flag and icon and removes the matching entry from the
 * shown favorites, then either rebuilds the list or hides the whole section when none are left.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

final class RemoveFavRunnable implements Runnable {
    private FavRunnable parent;
    private FavResult result;

    RemoveFavRunnable(FavRunnable paramFavRunnable, FavResult paramFavResult) {
        this.parent = paramFavRunnable;
        this.result = paramFavResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.resetFavState(parent.parent.detailPage);
        WeShopDetailPageView.getFavIcon(this.parent.parent.detailPage).setImageResource(R.drawable.p_fav);
        WeShopDetailPageView.getPageData(this.parent.parent.detailPage).item.favorited = false;

        // The search runs from the end and stops at the first match, so with duplicate ids only
        // the last one is removed; if none matches, the list is left as is.
        for (int i = WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites.size() - 1; i >= 0; --i) {
            if (((FavoriteEntry) WeShopDetailPageView.getPageData(parent.parent.detailPage).item.favorites.get(i)).id == this.result.item.id) {
                WeShopDetailPageView.getPageData(this.parent.parent.detailPage).item.favorites.remove(i);
                break;
            }
        }

        if (WeShopDetailPageView.getPageData(this.parent.parent.detailPage).item.favorites.size() > 0) {
            // favCount already counts this removal, so a count dropping from 7 to 6 hides the more
            // button.
            if (WeShopDetailPageView.getPageData(this.parent.parent.detailPage).item.favCount > 6) {
                WeShopDetailPageView.getMoreButton(this.parent.parent.detailPage).setVisibility(View.VISIBLE);
            } else {
                WeShopDetailPageView.getMoreButton(this.parent.parent.detailPage).setVisibility(View.GONE);
            }

            WeShopDetailPageView
                    .setFavAdapter(this.parent.parent.detailPage, new FavListAdapter(this.parent.parent.detailPage,
                            WeShopDetailPageView.getPageData(this.parent.parent.detailPage).item.favorites));
            WeShopDetailPageView.getFavListView(this.parent.parent.detailPage)
                    .setAdapter(WeShopDetailPageView.getFavAdapter(this.parent.parent.detailPage));
        } else {
            // An empty list hides both the list view and the section, so nothing is left showing
            // for favorites.
            WeShopDetailPageView.getFavListView(this.parent.parent.detailPage).setVisibility(View.INVISIBLE);
            WeShopDetailPageView.getFavSection(this.parent.parent.detailPage).setVisibility(View.GONE);
        }
    }
}
