/*
 * Starts fetching the next page when the grid has been scrolled so its last item is visible.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2830256.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener
{
	private CListGridView view;

	public GridScrollListener(CListGridView view0)
	{
		view = view0;
	}
	
	@Override
	public final void onScroll(AbsListView listView, int firstItemIndex, int visibleItemCount, int totalItemCount)
    {        
    	// Fires only when the content overflows the screen, the last item is visible, and the
    	// first visible index differs from the last trigger; with 40 items, 12 visible from index
    	// 28 fires once, not on every repeated onScroll.
    	if (visibleItemCount < totalItemCount && firstItemIndex + visibleItemCount == totalItemCount
    			&& firstItemIndex != CListGridView.getLastFirstVisible(view)) 
    	{
    		// Recorded before the page and loading checks, so a scroll turned down here is not
    		// retried at the same position.
    		CListGridView.setLastFirstVisible(view, firstItemIndex);
            // Stops once page reaches pageCount, and starts nothing while a fetch is already
            // running.
            if (CListGridView.getPage(view)<CListGridView.getPageCount(view)) 
            {
            	if (!CListGridView.isLoading(view))
            	{
	            	// Appends to the lists instead of replacing them, unlike an item click.
	            	CListGridView.setClearOnLoad(view, false);
	            	
	            	CListGridView.incrementPage(view);
	            	CListGridView.getLoadingDialog(view).show();
	                
	                new Thread(CListGridView.getFetchRunnable(view)).start();
            	}
            } 
        }
    }

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
		
	}
}
