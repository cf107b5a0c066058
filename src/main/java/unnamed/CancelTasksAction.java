/*
 * Cancels the page's login-check and detail-load tasks with interruption allowed; each one is
 * skipped when it is null, so this can run before the tasks were ever created.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class CancelTasksAction implements Cancelable {
    private WeShopDetailPageView detailPage;

    public CancelTasksAction(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void cancelTasks() {
        if (WeShopDetailPageView.getLoginCheckTask(detailPage) != null) {
            WeShopDetailPageView.getLoginCheckTask(detailPage).cancel(true);
        }
        if (WeShopDetailPageView.getDetailLoadTask(detailPage) != null) {
            WeShopDetailPageView.getDetailLoadTask(detailPage).cancel(true);
        }
    }
}
