/*
 * Opens the edit screen for the address shown in the detail view. The intent for BaseActivity
 * carries IsModify true, the view's current ReceiverInfo and an ActionItem of type 213, and it is
 * started with request code 60234. When that screen finishes with result code 10001,
 * AddressDetailResultHandler refreshes the view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopReceiverAddressDetailView;

public final class AddressModifyClickListener implements View.OnClickListener
{
	private WeShopReceiverAddressDetailView view;
	
	public AddressModifyClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem item = new ActionItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
		
		WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
	}
}
