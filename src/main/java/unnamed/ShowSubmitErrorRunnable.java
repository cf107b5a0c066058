/*
 * Shows the server status message from a failed add request in the add view's error dialog.
 * AddressSubmitTask posts it to the UI handler from its worker thread.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class ShowSubmitErrorRunnable implements Runnable
{
	private ReceiverAddResult response;
	private AddressSubmitTask parent;
	
	ShowSubmitErrorRunnable(AddressSubmitTask parent, ReceiverAddResult response)
	{
		this.parent = parent;
		this.response = response;
	}
	
	@Override
	public final void run()
    {
		WeShopReceiverAddressAddView.showErrorDialog(parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.view), response.status.message);
    }
}
