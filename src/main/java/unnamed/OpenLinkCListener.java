/*
 * Launches the action of the user's thirdLink through ItemLauncher on click. The link is read at
 * click time and must be non-null then.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class OpenLinkCListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  private UserInfoData userInfo;
  
  public OpenLinkCListener(WeShopUserInfoView view, UserInfoData userInfo) {
    this.view = view;
    this.userInfo = userInfo;
  }
  
  @Override
  public final void onClick(View v) {
    ItemLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.thirdLink.action, null);
  }
}
