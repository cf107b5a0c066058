/*
 * Marks the user info view with action type 200009, then loads the user's avatar into a round
 * image view. The image URL is built from the avatar path and the dipToPx value of 70.0F, and that
 * same value is passed as the target width and height.
 */
package unnamed;

import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
  private WeShopUserInfoView view;
  private UserInfoData userInfo;
  private RoundImageView avatarView;
  
  public AvatarLoadRunnable(WeShopUserInfoView view, UserInfoData userInfo, RoundImageView avatarView) {
    this.view = view;
    this.userInfo = userInfo;
    this.avatarView = avatarView;
  }

  @Override
  public final void run() {
    WeShopUserInfoView.setActionType(view, 200009);
    WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), ApiClient.buildUrl(WeShopUserInfoView.getActivity(view), userInfo.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)), avatarView, null, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
  }
}
