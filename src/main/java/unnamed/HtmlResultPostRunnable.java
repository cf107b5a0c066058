/*
 * Takes a failed HTML-load status captured on the loading thread and, once posted through the
 * view's handler, shows it with the detail view's showFailure.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class HtmlResultPostRunnable implements Runnable {
  private HtmlLoadRunnable loader;
  private ActionResult result;
  
  HtmlResultPostRunnable(HtmlLoadRunnable owner_html_load, ActionResult status) {
    loader = owner_html_load;
    result = status;
  }

  @Override
  public final void run() {
    loader.view.showFailure(WeiboDetailPageView.getActivity(loader.view), result);
  }
}
