package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

/**
 * Loads older history when the first row becomes visible. The isLoading check keeps two load
 * threads from running at once.
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
	private WeShopMessageHistroyListView listView;
	
	public HistoryScrollListener(WeShopMessageHistroyListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,	int visibleItemCount, int totalItemCount)
	{
		if (WeShopMessageHistroyListView.getPageIndex(listView) < WeShopMessageHistroyListView.getPageCount(listView) && !WeShopMessageHistroyListView.isLoading(listView))
		{
			// load older messages when scrolled to the top
			if (firstVisibleItem == 0)
			{
				// The page index is raised and the loading flag set before the thread starts, so the
				// loader reads the new page and a repeated onScroll starts no second load.
				WeShopMessageHistroyListView.incrementPageIndex(listView);
				WeShopMessageHistroyListView.setLoading(listView,true);
				new Thread(WeShopMessageHistroyListView.getLoadRunnable(listView)).start();
			}
		}
	}

}
