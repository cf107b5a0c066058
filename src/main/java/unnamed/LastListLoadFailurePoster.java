/*
 * Posted to the UI handler when the server rejects a latest-messages request; shows the status
 * message from the stored result.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

final class LastListLoadFailurePoster implements Runnable
{
	private LastListLoadRunnable task;
	
	LastListLoadFailurePoster(LastListLoadRunnable task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		WeShopMessageLastListView.showError(task.listView, WeShopMessageLastListView.getActivity(task.listView),WeShopMessageLastListView.getLastResult(task.listView).status.message);
	}
}
