/*
 * Toggles the item's favorite state with the server on a background thread. The current favorited
 * flag picks the call: remove when set, add otherwise. On success favCount is adjusted here and a
 * UI runnable updates the page; on failure the server message is posted instead.
 */
package unnamed;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopDetailPageView;

final class FavRunnable implements Runnable {
    final FavClickListener parent;

    FavRunnable(FavClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void run() {
        FavResult localFavResult;
        try {
            if (WeShopDetailPageView.getPageData(this.parent.detailPage).item.favorited) {
                localFavResult = ApiClient.removeFavorite(WeShopDetailPageView.getContext(this.parent.detailPage), WeShopDetailPageView.getPageData(this.parent.detailPage).item.itemId, WeShopDetailPageView.getPageData(this.parent.detailPage).item.gid);
                // favCount is changed on success only, before the UI runnable is posted. The add
                // and remove runnables read it for the more-button check, so it must already
                // include this change.
                if (!localFavResult.result.success) {
                    WeShopDetailPageView.getHandler(this.parent.detailPage).post(new ShowMessageRunnable(this, localFavResult));
                } else {
                    WeShopDetailPageView.getPageData(this.parent.detailPage).item.favCount--;
                    WeShopDetailPageView.getHandler(this.parent.detailPage).post(new RemoveFavRunnable(this, localFavResult));
                }
            } else {
                // The add request is built here as a URL with the item id, gid and the common
                // parameters, and its response is parsed into a FavResult whose item
                // AddFavRunnable puts at the head of the list.
                BaseActivity localBaseActivity = WeShopDetailPageView.getContext(this.parent.detailPage);
                long itemId = WeShopDetailPageView.getPageData(this.parent.detailPage).item.itemId;
                long gid = WeShopDetailPageView.getPageData(this.parent.detailPage).item.gid;
                String url = ApiConstants.getServerUrl(localBaseActivity, "") + "/weshop/item/WsUserFavAdd." + ApiConstants.pageExtension
                        + "?ItemId=" + itemId + "&gid=" + gid + ApiConstants.getCommonParams(localBaseActivity);
                FavResult localFavResult1 = new FavResult(HttpClient.request(localBaseActivity, url, 0, true, false));
                if (!localFavResult1.result.success) {
                    WeShopDetailPageView.getHandler(this.parent.detailPage).post(new ShowMessageRunnable2(this, localFavResult1));
                } else {
                    WeShopDetailPageView.getPageData(this.parent.detailPage).item.favCount++;
                    WeShopDetailPageView.getHandler(this.parent.detailPage).post(new AddFavRunnable(this, localFavResult1));
                }
            }
            // The dialog is dismissed right after posting, so it can close before the posted
            // runnable has run.
            WeShopDetailPageView.getProgressDialog(this.parent.detailPage).dismiss();
        } catch (Exception localException) {
            WeShopDetailPageView.getProgressDialog(this.parent.detailPage).dismiss();
            localException.printStackTrace();
        }
    }
}
