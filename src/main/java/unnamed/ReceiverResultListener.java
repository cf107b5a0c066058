/*
 * Receives results from the receiver screens opened under request code 60234. For result codes
 * 10002 or 10003 it shows the returned receiver and stores its id. When the receiver's province
 * differs from the stored area id, it stores the new id and starts FetchFeeTask on a worker thread
 * to reprice freight and discount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

public final class ReceiverResultListener
  implements ActivityResultListener
{
  final WeShopOrderSubmitView view;

  public ReceiverResultListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      // If the ReceiverInfo extra is missing, the receiver section stays as it was.
      if (localReceiverInfo != null)
      {
        WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
        // The placeholder is removed once a receiver exists.
        WeShopOrderSubmitView.getNoReceiverText(this.view).setVisibility(View.GONE);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setText(localReceiverInfo.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(localReceiverInfo.mobileNumber);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(localReceiverInfo.address);
        // The stored id is the one used by later fee queries and by SubmitOrderTask.
        WeShopOrderSubmitView.setReceiverId(this.view, (long)localReceiverInfo.id);
        // Fees are fetched again only when the province changes; choosing another receiver in the
        // same province keeps the current freight.
        if (WeShopOrderSubmitView.getAreaId(this.view) != localReceiverInfo.provinceId)
        {
          WeShopOrderSubmitView.setAreaId(this.view, localReceiverInfo.provinceId);
          new Thread(new FetchFeeTask(this)).start();
        }
      }
    }
  }
}
