/*
 * When an activity returns result code 60235, empties the latest-messages list, resets paging to
 * page 1 and reloads it on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

public final class LastActivityResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView listView;
	
	public LastActivityResultListener(WeShopMessageLastListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			WeShopMessageLastListView.getMessageList(listView).clear();
			// The adapter is told about the cleared list before the reload, so the old rows
			// disappear at once.
			WeShopMessageLastListView.getListAdapter(listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPageIndex(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
		}
	}

}
