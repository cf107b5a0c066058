/*
 * Sets result code 60235 on the history view's activity when the callback reports action 4; any
 * other action value is ignored.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements HistoryResultCallback
{
	private WeShopMessageHistroyListView listView;
	
	public HistoryResultListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void onAction(int data)
	{
		if (data == 4)
		{
			WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
		}
	}
}
