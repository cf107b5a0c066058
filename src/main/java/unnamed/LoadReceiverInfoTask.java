/*
 * Worker-thread step of AddressClickListener for orders that already have a receiver. It fetches
 * the receiver list and opens BaseActivity with that list and action type 210 under request code
 * 60234, so ReceiverResultListener sees the choice.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class LoadReceiverInfoTask
  implements Runnable
{
  private AddressClickListener owner;

  LoadReceiverInfoTask(AddressClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      // If this call throws, no activity is started and only the progress dialog shown by
      // AddressClickListener is closed.
      DefaultAddress localDefaultAddress = ApiClient.getReceiverList(WeShopOrderSubmitView.getActivity(this.owner.view));
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localDefaultAddress);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(localIntent, 60234);
      // The dialog is dismissed on both the success path and the exception path.
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
    }
  }
}
