/*
 * Shows the server's status message in the add view's error dialog when the region list request
 * returns a failed status. CityListLoadTask posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class ShowCityListResultRunnable implements Runnable
{
	private CityListLoadTask parent;
	private CityListInfo result;
	
	ShowCityListResultRunnable(CityListLoadTask parent, CityListInfo result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
    {
	    WeShopReceiverAddressAddView.showErrorDialog(parent.owner.view, WeShopReceiverAddressAddView.getActivity(parent.owner.view), result.status.message);
    }
}
