/*
 * Opens the add-address screen from the address management view. On click it builds an intent for
 * BaseActivity with an ActionItem of action type 211 and with IsModify and IsFirst both false. It
 * starts that intent for result with request code 60234, so the result returns to the view's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener
{
	private AddressMgtInitRunnable parent;
	
	AddAddressClickListener(AddressMgtInitRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View v)
    {
		WeShopReceiverAddressMgtView.getProgressDialog(parent.view).show();
		
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(parent.view), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressMgtView.getActivity(parent.view).startActivityForResult(intent, 60234);
		
		WeShopReceiverAddressMgtView.getProgressDialog(parent.view).dismiss();
    }
}
