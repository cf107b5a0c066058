package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

final class DynamicLoadPostRunnable implements Runnable {
    private FriendDynamicResult result;
    private DynamicLoadTask task;

    DynamicLoadPostRunnable(DynamicLoadTask dynamicLoadTask, FriendDynamicResult friendDynamicResult) {
        this.task = dynamicLoadTask;
        this.result = friendDynamicResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Appends rather than replaces, so earlier pages stay; an empty page still reassigns entries,
        // notifies and calls finishLoading.
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getEntries(this.task.view).addAll(this.result.items);
        }
        WeShopFriendDynamicView.getAdapter(this.task.view).entries = WeShopFriendDynamicView.getEntries(this.task.view);
        WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.task.view);
    }
}
