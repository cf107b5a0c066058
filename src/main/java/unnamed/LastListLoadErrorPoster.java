/*
 * Posted to the UI handler when loading the latest-messages list throws; shows the exception's
 * message through the list view's error display.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

final class LastListLoadErrorPoster implements Runnable
{
	private LastListLoadRunnable task;
	private Exception error;
	
	LastListLoadErrorPoster(LastListLoadRunnable task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public void run()
	{
		WeShopMessageLastListView.showError(task.listView, WeShopMessageLastListView.getActivity(task.listView),error.getMessage());
	}
}
