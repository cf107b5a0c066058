/*
 * Fetches the friend-dynamic page the view currently holds and copies the server's page and page
 * count back into the view. It sets the list's lastPage flag from those two values, strips type-4
 * entries that have no content, and hands the remaining entries to DynamicLoadPostRunnable.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopFriendDynamicView;

/**
 * Loads the page given by getPage(view), 20 entries, on the calling thread and appends it two
 * seconds later on getUiHandler(view).
 */
public final class DynamicLoadTask implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicLoadTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            FriendDynamicResult friendDynamicResult = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPage(this.view), 20);
            if (friendDynamicResult.status.success) {
                WeShopFriendDynamicView.setPage(this.view, friendDynamicResult.paging.page);
                WeShopFriendDynamicView.setPageCount(this.view, friendDynamicResult.paging.pageCount);
                // lastPage is true only when both values match, e.g. page 3 of 3; page 2 of 3
                // leaves it false.
                if (WeShopFriendDynamicView.getPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = false;
                }
                // Drop type-4 entries that carry no content
                int i = 0;
                while (i < friendDynamicResult.items.size()) {
                    if (((UserInfoData) friendDynamicResult.items.get(i)).type == 4 && ((UserInfoData) friendDynamicResult.items.get(i)).detail.content == null) {
                        friendDynamicResult.items.remove(i);
                        // Stepping back offsets the i++ below, so the entry that shifts into slot
                        // i is checked too: for [A (type 4, null content), B], A is removed, i
                        // returns to 0 and B is tested.
                        i--;
                    }
                    i++;
                }
                WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new DynamicLoadPostRunnable(this, friendDynamicResult), 2000L);
            }
        } catch (Exception e) {
            // A failed status or any exception posts nothing, so finishLoading is never reached
            // from this task.
            e.printStackTrace();
        }
    }
}
