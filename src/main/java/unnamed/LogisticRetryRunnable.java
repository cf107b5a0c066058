/*
 * Shows the failed response's status message through the logistics view's error display, reading
 * the result held by the LogisticResultRunnable that posted it.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopLogisticView;

final class LogisticRetryRunnable
  implements Runnable
{
  LogisticRetryRunnable(LogisticResultRunnable paramLogisticResultRunnable)
  {
    this.parent = paramLogisticResultRunnable;
  }

  public final void run()
  {
    WeShopLogisticView.showError(this.parent.parent.owner.logisticView, WeShopLogisticView.getActivity(this.parent.parent.owner.logisticView), this.parent.result.status.message);
  }

  private LogisticResultRunnable parent;
}
