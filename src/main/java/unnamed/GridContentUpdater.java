/*
 * Posted to the grid's handler after an unsuccessful fetch; it passes the server's ActionResult
 * and the grid's activity to showActionResult.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridContentUpdater implements Runnable
{
	private GridContentFetcher fetcher;
	
	private ActionResult result;
	
	/**
	 * The failed result's message, copied by the fetcher.
	 */
	private String message;
	
	GridContentUpdater(GridContentFetcher fetcher0, ActionResult result0, String message0)
	{
		fetcher = fetcher0;
		result = result0;
		message = message0;
	}
	
	@Override
	public final void run()
	{
		fetcher.view.showActionResult(CListGridView.getActivity(fetcher.view), result);
		
		ArrayList values = new ArrayList(); 
		HashMap map = new HashMap(); 
		map.put("text", message); 
		values.add(map);
	}
}
