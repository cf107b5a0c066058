/*
 * When the finish callback fires, sets result code 60235 on the history view's activity;
 * LastActivityResultListener reloads its list on that code.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class HistoryFinishListener implements HistoryFinishCallback
{
	private WeShopMessageHistroyListView listView;
	
	public HistoryFinishListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
