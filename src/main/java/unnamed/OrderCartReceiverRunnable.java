/*
 * Background job that fetches the receiver list through ApiClient and opens a BaseActivity with
 * action type 210 for a result, with request code 60234, passing the list as ReceiverInfo. The
 * loading dialog is dismissed on both paths, and an exception only logs its stack trace.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopOrderCartView;

final class OrderCartReceiverRunnable
  implements Runnable
{
  OrderCartReceiverRunnable(OrderCartHost owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      DefaultAddress localDefaultAddress = ApiClient.getReceiverList(WeShopOrderCartView.getActivity(this.owner.view));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.owner.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localDefaultAddress);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.owner.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.owner.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.owner.view).dismiss();
    }
  }

  private OrderCartHost owner;
}
