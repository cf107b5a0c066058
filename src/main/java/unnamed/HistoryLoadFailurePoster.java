/*
 * Posted to the UI handler when the server answers a history request with a failed status; shows
 * that status message from the view's stored result.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class HistoryLoadFailurePoster implements Runnable
{
	private HistoryLoadRunnable loader;
	
	HistoryLoadFailurePoster(HistoryLoadRunnable loader)
	{
		this.loader = loader;
	}

	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showError(loader.listView,WeShopMessageHistroyListView.getActivity(loader.listView),WeShopMessageHistroyListView.getHistoryResult(loader.listView).status.message);
	}
}
