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
		// The index is raised before the thread starts, so the loader reads the new page.
		WeShopMessageHistroyListView.incrementPageIndex(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.listView)).start();
	}

}
