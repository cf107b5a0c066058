/*
 * Returns the tapped address to the screen that opened the management view. The ReceiverInfo at
 * this row's position goes into the result intent as "ReceiverInfo", the result code is set to
 * 10002 and the activity finishes. The position is fixed when AddressListAdapter binds the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectClickListener implements View.OnClickListener
{
	private AddressListAdapter adapter;
	private int position;
	
	AddressSelectClickListener(AddressListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
    {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		
		/*--------------- 地址选择后，返回前一视图，并将地址信息返回 ---------------*/
		
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(adapter.view).receivers.get(position));
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
