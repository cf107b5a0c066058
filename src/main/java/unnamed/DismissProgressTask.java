/*
 * Posted by LoadListTask to the main thread to close the progress dialog when loading the list
 * fails.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

final class DismissProgressTask
  implements Runnable
{
  private LoadListTask parentTask;

  DismissProgressTask(LoadListTask task)
  {
    this.parentTask = task;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.parentTask.view).dismiss();
  }
}
