/*
 * Shows the server message after a failed add-favorite call, posted by FavRunnable; the page's
 * favorite state stays as it was.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

final class ShowMessageRunnable2 implements Runnable {
    private FavRunnable parent;
    private FavResult result;

    ShowMessageRunnable2(FavRunnable paramFavRunnable, FavResult paramFavResult) {
        this.parent = paramFavRunnable;
        this.result = paramFavResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(parent.parent.detailPage, WeShopDetailPageView.getContext(parent.parent.detailPage), this.result.result.message);
    }
}
