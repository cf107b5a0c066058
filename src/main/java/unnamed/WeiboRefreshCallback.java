/*
 * On load, passes the detail view's current detail result to its activity's onDataLoaded.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

public final class WeiboRefreshCallback implements LoadCallback {
  private WeiboDetailPageView view;
  
  public WeiboRefreshCallback(WeiboDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onLoad() {
    WeiboDetailPageView.getActivity(view).onDataLoaded(WeiboDetailPageView.getDetailResult(view));
  }
}
