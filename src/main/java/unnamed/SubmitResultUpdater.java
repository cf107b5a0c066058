/*
 * Posted by SubmitOrderTask to the main thread when the order reply has a failed status; it shows
 * that status message through the order view and its activity.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class SubmitResultUpdater
  implements Runnable
{
  private SubmitOrderTask parentTask;
  private OrderSubmitResponse response;

  SubmitResultUpdater(SubmitOrderTask parentTask, OrderSubmitResponse response)
  {
    this.parentTask = parentTask;
    this.response = response;
  }

  public final void run()
  {
    WeShopOrderSubmitView.showMessage(this.parentTask.owner.view, WeShopOrderSubmitView.getActivity(this.parentTask.owner.view), this.response.status.message);
  }
}
