/*
 * Load callback that passes the grid's current page result to its activity's onPageLoaded.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridView;

public final class GridLoadCallbackImpl implements LoadCallback
{
    private CListGridView view;

	public GridLoadCallbackImpl(CListGridView view0)
	{
        view = view0;
	}
	
	@Override
	public final void onLoad()
	{
    	CListGridView.getActivity(view).onPageLoaded(CListGridView.getPageResult(view));
	}

}
