/*
 * Shows the server message after a failed remove-favorite call; FavRunnable posts it through the
 * page handler and leaves the favorite state untouched.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

final class ShowMessageRunnable implements Runnable {
    private FavRunnable parent;
    private FavResult result;

    ShowMessageRunnable(FavRunnable paramFavRunnable, FavResult paramFavResult) {
        this.parent = paramFavRunnable;
        this.result = paramFavResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(parent.parent.detailPage,
                WeShopDetailPageView.getContext(this.parent.parent.detailPage),
                this.result.result.message);
    }
}
