/*
 * Handles the cancel button of the load-error dialog by finishing the activity that hosts the
 * detail page view, which it reaches through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class CancelErrorListener implements DialogInterface.OnClickListener {
  private LoadErrorRunnable dialogRunnable;
  
  CancelErrorListener(LoadErrorRunnable dialog_runnable) {
    dialogRunnable = dialog_runnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WeiboDetailPageView.getActivity(dialogRunnable.loader.view).finish();
  }
}
