/*
 * Posted to the UI handler when loading a history page throws; shows the exception's message
 * through the history view's error display.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorPoster implements Runnable
{
	private HistoryLoadRunnable loader;
	private Exception error;
	
	HistoryLoadErrorPoster(HistoryLoadRunnable loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showError(loader.listView,WeShopMessageHistroyListView.getActivity(loader.listView),error.getMessage());
	}
}
