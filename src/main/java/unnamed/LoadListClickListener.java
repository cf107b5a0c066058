/*
 * Starts a FriendDynamicTask for an action item of type 262 when clicked. Unlike the filter
 * listeners, it does not change the view's action type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class LoadListClickListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  
  public LoadListClickListener(WeShopUserInfoView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    ActionItem action = new ActionItem();
    action.actionType = 262;
    new FriendDynamicTask(WeShopUserInfoView.getActivity(view), action, 1, null, null, null).execute();
  }
}
