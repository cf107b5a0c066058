/*
 * Runs a filter request with the parameter FilterType=6 when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class FilterByType6Listener implements View.OnClickListener {
  private WeShopUserInfoView view;
  
  public FilterByType6Listener(WeShopUserInfoView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    ActionItem filtra = new ActionItem();
    filtra.actionType = 232;
    // Records 232 as the view's action type, matching the action item, before FilterTask runs with
    // 1 and three null arguments.
    WeShopUserInfoView.setActionType(view, 232);
    filtra.actionParam = "FilterType=6";
    new FilterTask(WeShopUserInfoView.getActivity(view), filtra, 1, null, null, null).execute();
  }
}
