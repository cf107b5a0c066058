/*
 * Fetches page 1 of friend dynamics and stores the server's page and page count in the view. It
 * sets the list's lastPage flag and passes the result, unfiltered, to DynamicRefreshPostRunnable.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

/**
 * Reloads page 1 (20 entries) on the calling thread, then replaces the list on getUiHandler(view)
 * two seconds later.
 */
public final class DynamicRefreshTask implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicRefreshTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            FriendDynamicResult friendDynamicResult = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (friendDynamicResult.status.success) {
                WeShopFriendDynamicView.setPage(this.view, friendDynamicResult.paging.page);
                WeShopFriendDynamicView.setPageCount(this.view, friendDynamicResult.paging.pageCount);
                // With a single page (page 1 of 1), the list is marked as being on its last page.
                if (WeShopFriendDynamicView.getPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = false;
                }
                WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new DynamicRefreshPostRunnable(this, friendDynamicResult), 2000L);
            }
        } catch (Exception e) {
            // A failed status or an exception posts nothing, so the current entries stay in place.
            e.printStackTrace();
        }
    }
}
