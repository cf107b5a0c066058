/*
 * Opens OptionListActivity for a result with request code 60234, with the extras isExtends and
 * isFromUserInfo both set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class OpenOptionListListener implements View.OnClickListener {
  private WeShopUserInfoView view;
  
  public OpenOptionListListener(WeShopUserInfoView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    Intent i = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
    i.putExtra("isExtends", true);
    i.putExtra("isFromUserInfo", true);

    // A hide-account flag of "1" passes true and "0" passes false; any other value leaves
    // HideAccount unset. The flag must be non-null, because equals is called on it.
    if (WeShopUserInfoView.getHideAccountFlag(view).equals("1")) {
      i.putExtra("HideAccount", true);
    } else if (WeShopUserInfoView.getHideAccountFlag(view).equals("0")) {
      i.putExtra("HideAccount", false);
    }
    WeShopUserInfoView.getActivity(view).startActivityForResult(i, 60234);
  }
}
