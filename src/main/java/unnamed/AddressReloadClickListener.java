/*
 * Shows the detail view's progress dialog and runs AddressReloadTask on a new thread. That task
 * reaches the view through this listener's view field and dismisses the dialog when it is done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopReceiverAddressDetailView;

public final class AddressReloadClickListener implements View.OnClickListener
{
	final WeShopReceiverAddressDetailView view;
	
	public AddressReloadClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		new Thread(new AddressReloadTask(this)).start();
	}
}
