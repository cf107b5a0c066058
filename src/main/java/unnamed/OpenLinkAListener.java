/*
 * Launches the action of the user's firstLink through ItemLauncher on click. firstLink must be
 * non-null by then, because its action is read directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class OpenLinkAListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  private UserInfoData userInfo;
  
  public OpenLinkAListener(WeShopUserInfoView view, UserInfoData userInfo) {
    this.view = view;
    this.userInfo = userInfo;
  }
  
  @Override
  public final void onClick(View v) {
    ItemLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.firstLink.action, null);
  }
}
