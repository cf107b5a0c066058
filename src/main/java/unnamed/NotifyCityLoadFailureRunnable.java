/*
 * Runs on the add view's UI handler when the region list came back empty. It posts
 * ShowCityLoadErrorRunnable to that same handler, which shows the error dialog.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class NotifyCityLoadFailureRunnable implements Runnable
{
	final CityListLoadTask parent;
	
	NotifyCityLoadFailureRunnable(CityListLoadTask parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
    {
		WeShopReceiverAddressAddView.getUiHandler(parent.owner.view).post(new ShowCityLoadErrorRunnable(this));
    }
}
