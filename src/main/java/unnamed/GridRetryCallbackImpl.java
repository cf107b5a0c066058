/*
 * Reload callback that calls the grid's static reload for its view.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridView;

public final class GridRetryCallbackImpl implements ReloadCallback
{

	private CListGridView view;
	
	public GridRetryCallbackImpl(CListGridView view0)
	{
		view = view0;
	}
	
	@Override
	public final void onReload()
	{
		CListGridView.reload(view);
	}
}
