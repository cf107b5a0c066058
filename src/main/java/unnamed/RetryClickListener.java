package unnamed;

import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

/**
 * A tap on the placeholder shows its loading indicator and fetches the next older page on a new
 * thread.
 */
final class RetryClickListener implements View.OnClickListener
{
	private MessageAdapter adapter;
	
	RetryClickListener(MessageAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		v.findViewById(R.id.fetch_loading).setVisibility(View.VISIBLE);
		// The index is raised and the loading flag set before the thread starts, so the loader
		// reads the new page and a scroll to the top meanwhile starts no second load.
		WeShopMessageHistroyListView.incrementPageIndex(adapter.listView);
		WeShopMessageHistroyListView.setLoading(adapter.listView,true);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.listView)).start();
	}

}
