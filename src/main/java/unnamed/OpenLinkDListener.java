/*
 * Launches the action of the user's secondLink through ItemLauncher on click, reading it from the
 * user info captured at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class OpenLinkDListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  private UserInfoData userInfo;
  
  public OpenLinkDListener(WeShopUserInfoView view, UserInfoData userInfo) {
    this.view = view;
    this.userInfo = userInfo;
  }
  
  @Override
  public final void onClick(View v) {
    ItemLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.secondLink.action, null);
  }
}
