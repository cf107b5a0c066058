/*
 * Handles the result from the receiver-address screen for the order cart view. For request code
 * 60234 with result 10002 or 10003, it reads a ReceiverInfo extra, shows the address and phone
 * rows, hides the add button and fills in the rows. When the receiver's id differs from the view's
 * current address id, it records the new id and starts ReceiverInfoUpdateRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener
  implements ActivityResultListener
{
  public OrderCartActivityResultListener(WeShopOrderCartView view, OrderCartCallback callback)
  {
	  this.view = view;
    this.callback = callback;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderCartView.getAddressView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getPhoneView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getAddButton(this.view).setVisibility(View.GONE);
        String str = WeShopOrderCartView.getActivity(this.view).getResources().getString(2131165565);
        // The full address is preferred over the short one; if both are empty, the address text
        // keeps whatever it showed before.
        if (!localReceiverInfo.fullAddress.equals(""))
          WeShopOrderCartView.getAddressView(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.fullAddress);
        else if (!localReceiverInfo.address.equals(""))
          WeShopOrderCartView.getAddressView(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.address);
        WeShopOrderCartView.getPhoneView(this.view).setText(localReceiverInfo.mobileNumber);
        // The receiver info id is set on each accepted result, while the address id changes only
        // when a reload starts. For example, picking the same receiver again starts no thread.
        WeShopOrderCartView.setReceiverInfoId(this.view, (long) localReceiverInfo.id);
        // Reload only when a different receiver was chosen
        if (WeShopOrderCartView.getAddressId(this.view) != localReceiverInfo.id)
        {
          WeShopOrderCartView.setAddressId(this.view, localReceiverInfo.id);
          new Thread(new ReceiverInfoUpdateRunnable(this, localReceiverInfo)).start();
        }
      }
    }
  }

  final OrderCartCallback callback;
  final WeShopOrderCartView view;
}
