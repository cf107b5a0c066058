/*
 * Fetches the next page for the active detail tab, stores it on the view, then hands off to the
 * view's handler. On a failed status it posts DetailResultPostRunnable and closes the progress
 * dialog here. On success it posts DetailListUpdateRunnable, which closes the dialog itself.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

public final class DetailPageLoadRunnable implements Runnable {
  final WeiboDetailPageView view;
  
  public DetailPageLoadRunnable(WeiboDetailPageView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
    try {
      // Only tabs 1 and 2 send a request. For any other tab, the status check below reads whatever
      // list result the view already holds.
      switch (WeiboDetailPageView.getCurrentTab(view)) {
        case 1:
          WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view),
              WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getFirstTabPage(view),
              false));
          break;
        case 2:
          WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view),
              WeiboDetailPageView.getWeiboId(view),
              WeiboDetailPageView.getSecondTabPage(view), false));
          break;
      }
      if (!WeiboDetailPageView.getListResult(view).status.success) {
        ActionResult result = WeiboDetailPageView.getListResult(view).status;
        WeiboDetailPageView.getHandler(view).post(new DetailResultPostRunnable(this, result));
        WeiboDetailPageView.getProgressDialog(view).dismiss();
      } else {
        // success
        WeiboDetailPageView.getHandler(view).post(new DetailListUpdateRunnable(this));
      }
    } catch (Exception e) {
      // If the request or the status read throws, the exception is printed and only the dialog is
      // dismissed; no failure message is shown.
      e.printStackTrace();
      WeiboDetailPageView.getProgressDialog(view).dismiss();
    }
  }
}
