/*
 * Starts a FilterTask from the finish view's activity when clicked, using a fresh ActionItem of
 * type 232 with the param FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        actionItem.actionParam = "FilterType=0";
        // The task gets 1 as its third argument and null for the last three.
        new FilterTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}
