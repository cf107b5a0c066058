/*
 * Retries after a load error by running the detail view's load runnable on a new thread and
 * showing the view's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class RetryErrorListener implements DialogInterface.OnClickListener {
  private LoadErrorRunnable dialogRunnable;
  
  RetryErrorListener(LoadErrorRunnable dialog_runnable) {
    dialogRunnable = dialog_runnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    new Thread(WeiboDetailPageView.getLoadRunnable(dialogRunnable.loader.view)).start();
    WeiboDetailPageView.getProgressDialog(dialogRunnable.loader.view).show();
  }
}
