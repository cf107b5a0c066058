/*
 * Loads the detail page HTML for the view's action item and displays it. The view's loading flag
 * guards it, so a run that starts while another load is in flight does nothing. On success it
 * shows the page content, clears the flag and closes the progress dialog. A failed status goes to
 * HtmlResultPostRunnable. An exception clears the flag, closes the dialog and posts
 * LoadErrorRunnable, whose dialog offers retry or cancel.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
  final WeiboDetailPageView view;
  
  public HtmlLoadRunnable(final WeiboDetailPageView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
    if (!WeiboDetailPageView.isLoading(view)) {
      // The flag is set before the fetch so that overlapping runs are turned away while the fetch
      // is pending.
      WeiboDetailPageView.setLoading(view, true);
      ApiClient.log("AppDebug", "StartLoadingHtml");
      try {
        WeiboDetailPageView.setDetailResult(view, ApiClient.fetchHtmlPage(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getActionItem(view).zid,
                WeiboDetailPageView.getActionItem(view).actionId, "", WeiboDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(view), true));
        ApiClient.log("AppDebug", "EndLoadingHtml");
        if (!WeiboDetailPageView.getDetailResult(view).result.success) {
          ActionResult result = WeiboDetailPageView.getDetailResult(view).result;
          WeiboDetailPageView.getHandler(view).post(new HtmlResultPostRunnable(this, result));
        } else {
          WeiboDetailPageView.showDetail(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getDetailResult(view).page.content);
          WeiboDetailPageView.setLoading(view, false);
          WeiboDetailPageView.getProgressDialog(view).dismiss();
        }
      } catch (Exception e) {
        e.printStackTrace();
        WeiboDetailPageView.setLoading(view, false);
        WeiboDetailPageView.getProgressDialog(view).dismiss();
        WeiboDetailPageView.getHandler(view).post(new LoadErrorRunnable(this, e));
      }
    }
  }
}
