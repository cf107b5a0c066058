/*
 * Opens the editor for one receiver address when a row is tapped. The receiver at the stored
 * position and an action item of type 200004 go to BaseActivity, which is started for a result
 * with request code 60234. The owning view's progress dialog is shown before the launch and
 * dismissed after it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressPickClickListener implements View.OnClickListener {
  private AddressListAdapter owner;
  /**
   * Index into the view's receivers list, fixed when the listener is created. It must still be in
   * range when the row is clicked.
   */
  private int position;
  
  AddressPickClickListener(AddressListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
    
    Intent editSendAddressIntent = new Intent(owner.activity, BaseActivity.class);
    editSendAddressIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(owner.view).receivers.get(position));
    ActionItem editSendAddressAction = new ActionItem();
    editSendAddressAction.actionType = 200004;
    editSendAddressIntent.putExtra("ActionItem", editSendAddressAction);
    
    owner.activity.startActivityForResult(editSendAddressIntent, 60234);
    
    WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
  }
}
