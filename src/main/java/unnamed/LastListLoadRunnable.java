/*
 * Background loader for the latest-messages list, requesting 20 entries at the current page index.
 * On success it stores the reply in the view and asks the view to post the list update. On a
 * failed status or an exception it clears the loading flag and posts an error runnable to the UI
 * handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

public final class LastListLoadRunnable implements Runnable
{
	final WeShopMessageLastListView listView;
	
	public LastListLoadRunnable(WeShopMessageLastListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void run()
	{
		WeShopMessageLastListView.setLoading(listView,true);
		try
		{
			WeShopMessageLastListView.setLastResult(listView,ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getPageIndex(listView)));
			if (!WeShopMessageLastListView.getLastResult(listView).status.success)
			{
				// The page index is left unchanged here; the history loader lowers its index on
				// failure.
				WeShopMessageLastListView.setLoading(listView,false);
				WeShopMessageLastListView.getUiHandler(listView).post(new LastListLoadFailurePoster(this));
			}
			else
			{
				WeShopMessageLastListView.postListUpdate(listView);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(listView,false);
			WeShopMessageLastListView.getUiHandler(listView).post(new LastListLoadErrorPoster(this, e));
		}
	}
}
