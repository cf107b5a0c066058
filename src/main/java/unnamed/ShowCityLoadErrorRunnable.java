/*
 * Shows a fixed error text from resources in the add view's error dialog when the region list
 * comes back empty. It reaches the view through NotifyCityLoadFailureRunnable and
 * CityListLoadTask.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class ShowCityLoadErrorRunnable implements Runnable
{
	private NotifyCityLoadFailureRunnable parent;

	ShowCityLoadErrorRunnable(NotifyCityLoadFailureRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
    {
		WeShopReceiverAddressAddView.showErrorDialog(parent.parent.owner.view, WeShopReceiverAddressAddView.getActivity(parent.parent.owner.view), parent.parent.owner.view.getResources().getString(2131165578));
    }
}
