/*
 * Opens a user's homepage through ItemLauncher, using an action item of type 200009 and the uid
 * captured with the user info.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class OpenHomepageListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  private UserInfoData userInfo;
  
  public OpenHomepageListener(WeShopUserInfoView view, UserInfoData userInfo) {
    this.view = view;
    this.userInfo = userInfo;
  }

  @Override
  public final void onClick(View v) {
    ActionItem action = new ActionItem();
    action.actionType = 200009;
    // The uid is appended to the parameter; for example, uid 42 gives "&hpUid=42".
    action.actionParam = "&hpUid=" + userInfo.user.uid;
    ItemLauncher.launch(WeShopUserInfoView.getActivity(view), action, null);
  }
}
