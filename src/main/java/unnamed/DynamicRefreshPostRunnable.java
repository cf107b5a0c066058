package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

final class DynamicRefreshPostRunnable implements Runnable {
    private FriendDynamicResult result;
    private DynamicRefreshTask task;

    DynamicRefreshPostRunnable(DynamicRefreshTask dynamicRefreshTask, FriendDynamicResult friendDynamicResult) {
        this.task = dynamicRefreshTask;
        this.result = friendDynamicResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Stores 1 through a(view, int) before the list is cleared and refilled with result.d.
        WeShopFriendDynamicView.a(this.task.view, 1);
        WeShopFriendDynamicView.e(this.task.view).clear();
        WeShopFriendDynamicView.a(this.task.view, this.result.items);
        // entries is reassigned after refilling so the adapter points at the updated list before it is
        // notified.
        WeShopFriendDynamicView.f(this.task.view).entries = WeShopFriendDynamicView.e(this.task.view);
        WeShopFriendDynamicView.f(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.g(this.task.view);
    }
}
