/*
 * Starts a SendMessageTask from the finish view's activity when clicked, addressed to the user id
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long userId = 0;

    public SendToUserClickListener(WeShopFinishView weShopFinishView, long userId) {
        this.view = weShopFinishView;
        this.userId = userId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        // The param starts with '&', e.g. userId 42 gives "&toUID=42"; it is sent with type 240
        // and a third argument of 0.
        actionItem.actionParam = "&toUID=" + this.userId;
        new SendMessageTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
    }
}
