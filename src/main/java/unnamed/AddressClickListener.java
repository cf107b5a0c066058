/*
 * Handles a click on the order page's receiver area by opening BaseActivity for a result under
 * request code 60234, the code ReceiverResultListener checks. With no receiver on the order it
 * opens at once with action type 211 and IsFirst set; otherwise LoadReceiverInfoTask loads the
 * receiver list off the main thread and opens the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopOrderSubmitView;

public final class AddressClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public AddressClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    // The progress dialog is shown before branching; each branch dismisses it, here after starting
    // the activity and in LoadReceiverInfoTask on success and on exception.
    WeShopOrderSubmitView.getProgressDialog(this.view).show();
    if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasReceiver)
    {
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      localIntent.putExtra("IsModify", false);
      localIntent.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 211;
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(localIntent, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
      return;
    }
    new Thread(new LoadReceiverInfoTask(this)).start();
  }
}
