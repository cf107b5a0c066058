/*
 * Clicking an image cell restarts the grid at page 1 with the item's param as the action
 * parameter. It marks the lists for clearing, shows the loading dialog and fetches on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListGridView;

final class GridImageClickListener implements View.OnClickListener
{
    private GridImageAdapter adapter;
    
    private ImageItem item;
    
    GridImageClickListener(GridImageAdapter adapter0, ImageItem item0)
    {
    	adapter = adapter0;
    	
    	item = item0;
    }
    
    @Override
    public final void onClick(View v)
    {
    	CListGridView.setPage(adapter.view, 1);
        
    	// This changes the grid's shared action item, so later pages fetched by scrolling keep
    	// this param.
    	CListGridView.getActionItem(adapter.view).actionParam = item.param;
        CListGridView.setClearOnLoad(adapter.view, true);
        CListGridView.getLoadingDialog(adapter.view).show();
        
        new Thread(CListGridView.getFetchRunnable(adapter.view)).start();
    }
}
