/*
 * Handles results for request code 60234. Result 10000 is passed on with its data to this
 * activity's caller before finishing, 10001 finishes without setting a result, and anything else
 * is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopSelectCityView;

public final class SelectCityResultHandler implements ActivityResultListener {
  private WeShopSelectCityView view;
  
  public SelectCityResultHandler(WeShopSelectCityView view) {
    this.view = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 60234 && resultCode == 10000) {
      WeShopSelectCityView.getActivity(view).setResult(10000, data);
      WeShopSelectCityView.getActivity(view).finish();
    } else if (requestCode == 60234 && resultCode == 10001) {
      WeShopSelectCityView.getActivity(view).finish();
    }
  }
}
