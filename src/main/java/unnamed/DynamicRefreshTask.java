package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

/**
 * Reloads page 1 (20 entries) on the calling thread, then replaces the list on h(view) two seconds
 * later.
 */
public final class DynamicRefreshTask implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicRefreshTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            FriendDynamicResult friendDynamicResult = ApiClient.getFriendDynamics(WeShopFriendDynamicView.a(this.view), 1, 20);
            if (friendDynamicResult.status.success) {
                WeShopFriendDynamicView.a(this.view, friendDynamicResult.paging.page);
                WeShopFriendDynamicView.b(this.view, friendDynamicResult.paging.pageCount);
                // The flag is compared after both values from this response are stored, so it
                // reflects the current reply.
                if (WeShopFriendDynamicView.b(this.view) == WeShopFriendDynamicView.c(this.view)) {
                    WeShopFriendDynamicView.d(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.d(this.view).lastPage = false;
                }
                WeShopFriendDynamicView.h(this.view).postDelayed(new DynamicRefreshPostRunnable(this, friendDynamicResult), 2000L);
            }
        } catch (Exception e) {
            // Failures are only logged and nothing is posted, so the shown list stays unchanged.
            e.printStackTrace();
        }
    }
}
