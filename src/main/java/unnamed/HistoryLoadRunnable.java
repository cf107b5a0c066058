package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

/**
 * Background loader for one history page of 10 messages at the current page index. Its starters
 * raise the index first, so a failure lowers it back and clears the loading flag.
 */
public final class HistoryLoadRunnable implements Runnable
{
	final WeShopMessageHistroyListView listView;
	
	public HistoryLoadRunnable(WeShopMessageHistroyListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void run()
	{
		WeShopMessageHistroyListView.setLoading(listView,true);
		try
		{
			WeShopMessageHistroyListView.setHistoryResult(listView,ApiClient.loadMessages(WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getActionItem(listView).actionParam, 10,WeShopMessageHistroyListView.getPageIndex(listView)));
			if (!WeShopMessageHistroyListView.getHistoryResult(listView).status.success)
			{
				WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getPageIndex(listView) - 1);
				WeShopMessageHistroyListView.setLoading(listView,false);
				WeShopMessageHistroyListView.getUiHandler(listView).post(new HistoryLoadFailurePoster(this));
			}
			else
			{
				// On success the loading flag is cleared later, by HistoryUpdateRunnable on the UI
				// thread.
				WeShopMessageHistroyListView.postHistoryUpdate(listView);
			}
		}
		catch (Exception e)
		{
			// Cleared here so that a later scroll loads the failed page again.
			WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getPageIndex(listView) - 1);
			WeShopMessageHistroyListView.setLoading(listView,false);
			WeShopMessageHistroyListView.getUiHandler(listView).post(new HistoryLoadErrorPoster(this, e));
		}
	}
}
