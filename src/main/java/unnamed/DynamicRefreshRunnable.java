package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class DynamicRefreshRunnable implements Runnable {
    private WeShopFriendDynamicView view;

    public DynamicRefreshRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only calls finishLoading(view); no fetch and no list change happen here.
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}
