/*
 * Runs one grid page fetch off the UI thread. It marks the grid as loading, fetches the current
 * page for the grid's action, and hands a successful result to showResult. A failed result is
 * posted to the grid's handler as a GridContentUpdater. A thrown exception dismisses the loading
 * dialog, clears the loading flag and posts a GridErrorDialog instead.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridView;

public final class GridContentFetcher implements Runnable 
{
	final CListGridView view;
	
	public GridContentFetcher(CListGridView view0) 
	{
		view = view0;
	}

	@Override
	public final void run() 
	{
		CListGridView.setLoading(view, true);
		
		try
		{			
			CListGridView.setPageResult(view, ApiClient.fetchGridPage(CListGridView.getActivity(view), CListGridView.getActionItem(view), "", CListGridView.getPage(view), 0, CListGridView.isFirstLoad(view)));

			// Cleared only after the fetch returns, so if the first fetch throws, a retry still
			// sends the first-load flag.
			CListGridView.setFirstLoad(view, false);
							
			if (!CListGridView.getPageResult(view).result.success)
	    	{
				ActionResult result = CListGridView.getPageResult(view).result;		    		
				String message = CListGridView.getPageResult(view).result.message;
				
	    		CListGridView.getHandler(view).post(new GridContentUpdater(this, result, message));
	    	}
		    else
		    {	
		    	CListGridView.showResult(view);
			}
		}
		catch(Exception e)
		{
			CListGridView.getLoadingDialog(view).dismiss();
			
			CListGridView.setLoading(view, false);
			CListGridView.getHandler(view).post(new GridErrorDialog(this, e));
		}
	}
}
