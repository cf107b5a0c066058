/*
 * Takes a failed list-load status captured by DetailPageLoadRunnable and, once posted through the
 * view's handler, shows it with the detail view's showFailure.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class DetailResultPostRunnable implements Runnable {
  private DetailPageLoadRunnable loader;
  private ActionResult result;
  
  DetailResultPostRunnable(DetailPageLoadRunnable owner_detailpage_load, ActionResult status) {
    loader = owner_detailpage_load;
    result = status;
  }
  
  @Override
  public final void run() {
    loader.view.showFailure(WeiboDetailPageView.getActivity(loader.view), result);
  }
}
