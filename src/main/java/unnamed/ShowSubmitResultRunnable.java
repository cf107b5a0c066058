/*
 * Shows the message of a failed ActionResult from an address update in the add view's error
 * dialog. AddressSubmitTask posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class ShowSubmitResultRunnable implements Runnable
{
	private ActionResult result;
	private AddressSubmitTask parent;
	
	ShowSubmitResultRunnable(AddressSubmitTask parent, ActionResult result)
	{		
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
    {
		WeShopReceiverAddressAddView.showErrorDialog(parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.view), result.message);
    }
}
