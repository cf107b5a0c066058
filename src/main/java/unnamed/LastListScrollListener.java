package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ScrollCallback
{
	private WeShopMessageLastListView listView;
	
	public LastListScrollListener(WeShopMessageLastListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// load the next page when scrolled to the bottom
		if (visibleItemCount < totalItemCount && firstVisibleItem+visibleItemCount == totalItemCount)
		{
			if (WeShopMessageLastListView.getPageIndex(listView) < WeShopMessageLastListView.getPageCount(listView) && !WeShopMessageLastListView.isLoading(listView))
			{
				WeShopMessageLastListView.incrementPageIndex(listView);
				// Set here, not only in the thread, so that the next scroll event starts no second load.
				WeShopMessageLastListView.setLoading(listView,true);
				// The footer is shown before the load thread starts.
				WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
				new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
			}
		}
	}

}
