/*
 * Click handler whose onClick does nothing; its constructor ignores the view it is given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class HistoryClickListener implements View.OnClickListener
{
	
	public HistoryClickListener(WeShopMessageHistroyListView activity)
	{
	}

	@Override
	public void onClick(View v)
	{
	}

}
