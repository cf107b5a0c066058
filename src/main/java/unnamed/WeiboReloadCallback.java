/*
 * On reload, asks the detail view to reload itself with its activity.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

public final class WeiboReloadCallback implements ReloadCallback {
  private WeiboDetailPageView view;
  
  public WeiboReloadCallback(WeiboDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onReload() {
    WeiboDetailPageView.reload(view, WeiboDetailPageView.getActivity(view));
  }
}
