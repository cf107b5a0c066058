/*
 * Shows an alert with the load exception's message. Its positive button starts a reload through
 * RetryErrorListener, and its negative button finishes the activity through CancelErrorListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class LoadErrorRunnable implements Runnable {
  /**
   * Package-visible so that both button listeners can reach the detail view.
   */
  final HtmlLoadRunnable loader;
  private Exception error;
  
  LoadErrorRunnable(HtmlLoadRunnable loader, Exception error) {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run() {
    try {
          new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.view))
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(error.getMessage())
                .setPositiveButton(2131165223, new RetryErrorListener(this))
                .setNegativeButton(2131165225, new CancelErrorListener(this))
                .show();
    } catch (Exception e){
          e.printStackTrace();
    }
  }
}
