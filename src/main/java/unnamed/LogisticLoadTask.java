/*
 * Background job that fetches logistics for the clicked item's actionParam through ApiClient. The
 * loading dialog is dismissed from this thread on both paths. The reply goes to
 * LogisticResultRunnable on the view's handler, and an exception posts an error built from the
 * network error text and the exception message.
 */
package unnamed;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopLogisticView;

final class LogisticLoadTask
  implements Runnable
{
  LogisticLoadTask(LogisticItemClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      LogisticResponse localLogisticResponse = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.owner.logisticView), this.owner.item.actionParam);
      WeShopLogisticView.getLoadingDialog(this.owner.logisticView).dismiss();
      WeShopLogisticView.getHandler(this.owner.logisticView).post(new LogisticResultRunnable(this, localLogisticResponse));
      return;
    }
    catch (final Exception localException)
    {
    	WeShopLogisticView.getLoadingDialog(this.owner.logisticView).dismiss();
        localException.printStackTrace();
      WeShopLogisticView.getHandler(this.owner.logisticView).post(new Runnable() { public void run() {
        WeShopLogisticView.showError(owner.logisticView, WeShopLogisticView.getActivity(owner.logisticView), WeShopLogisticView.getActivity(owner.logisticView).getString(R.string.network_error) + localException.getMessage());
      } });
    }
  }

  final LogisticItemClickListener owner;
}
