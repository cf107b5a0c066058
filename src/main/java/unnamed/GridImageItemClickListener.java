/*
 * Clicking an image cell of the image-and-text grid restarts that grid at page 1 with the item's
 * param as its action parameter. It marks the lists for clearing, shows the loading dialog and
 * runs the fetch on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListGridImgTxtView;

final class GridImageItemClickListener implements View.OnClickListener
{
    private ImgTxtGridImageAdapter adapter;
    
    private ImageItem item;
    
    GridImageItemClickListener(ImgTxtGridImageAdapter adapter0, ImageItem item0)
    {
    	adapter = adapter0;
    	
    	item = item0;
    }
    
    @Override
    public final void onClick(View v)
    {
    	CListGridImgTxtView.setPage(adapter.view, 1);
        
    	// This changes the view's shared action item, so every later fetch uses the new param
    	// until it is set again.
    	CListGridImgTxtView.getActionItem(adapter.view).actionParam = item.param;
        CListGridImgTxtView.setClearOnLoad(adapter.view, true);
        CListGridImgTxtView.getLoadingDialog(adapter.view).show();
        
        new Thread(CListGridImgTxtView.getFetchRunnable(adapter.view)).start();
    }
}
