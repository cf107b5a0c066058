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
        // notifies and calls g.
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.e(this.task.view).addAll(this.result.items);
        }
        WeShopFriendDynamicView.f(this.task.view).entries = WeShopFriendDynamicView.e(this.task.view);
        WeShopFriendDynamicView.f(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.g(this.task.view);
    }
}
