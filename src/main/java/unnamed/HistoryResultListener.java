package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements HistoryResultCallback
{
	private WeShopMessageHistroyListView activity;
	
	public HistoryResultListener(WeShopMessageHistroyListView activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAction(int data)
	{
		// Only action 4 sets result 60235, which LastActivityResultListener answers by reloading
		// from page 1.
		if (data == 4)
		{
			WeShopMessageHistroyListView.getActivity(activity).setResult(60235);
		}
	}
}
