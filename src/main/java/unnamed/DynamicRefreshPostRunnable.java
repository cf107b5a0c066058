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
        // Stores 1 through setPage(view, int) before the list is cleared and refilled with
        // result.items.
        WeShopFriendDynamicView.setPage(this.task.view, 1);
        WeShopFriendDynamicView.getEntries(this.task.view).clear();
        WeShopFriendDynamicView.setEntries(this.task.view, this.result.items);
        // entries is reassigned after refilling so the adapter points at the updated list before it is
        // notified.
        WeShopFriendDynamicView.getAdapter(this.task.view).entries = WeShopFriendDynamicView.getEntries(this.task.view);
        WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.task.view);
    }
}
