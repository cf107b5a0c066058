/*
 * Merges the grid's latest page result into its accumulated picture or image lists and refreshes
 * the grid. When clearOnLoad is set, both lists are emptied first, which also makes the header be
 * initialised instead of updated. Pictures take precedence, and images are merged only when the
 * page has no pictures. Page 1 gets a fresh adapter, while later pages reuse the current one. The
 * loader then clears the loading flag, notifies the activity and dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridView;

import java.util.Iterator;

public final class GridDataLoader implements Runnable
{

	private CListGridView view;
	
	public GridDataLoader(CListGridView view0)
	{
		view = view0;
	}
	
    @Override
    public final void run()
    {
    	ImageItem image;
    	PictureItem picture;
    	
    	if (CListGridView.isClearOnLoad(view))
    	{
    		CListGridView.getPictureItems(view).clear();
    		CListGridView.getImageItems(view).clear();
    	}
    	
    	// the first page initialises the header, later pages only update it
    	if (CListGridView.getPictureItems(view).size()<=0 && CListGridView.getImageItems(view).size()<=0)
    	{
    		view.initHeader(CListGridView.getPageResult(view).headerInfo);
    	}
    	else
    	{
    		CListGridView.updateHeader(view, CListGridView.getPageResult(view).headerInfo);
    	}
        
        // A page that holds both pictures and images appends only its pictures.
        if (CListGridView.getPageResult(view).pictureItems.size()>0)
        {
	    	for (Iterator iter=CListGridView.getPageResult(view).pictureItems.iterator();iter.hasNext();)
	    	{
	    		picture = (PictureItem)iter.next();
	    		CListGridView.getPictureItems(view).add(picture); 
	    	}
	
	    	// Later pages repoint the existing adapter at the accumulated list and redraw; if the
	    	// cast or update throws, the grid keeps what it showed.
	    	if (CListGridView.getPage(view)>1)
	    	{
		    	try
		    	{
		    		GridPictureAdapter pictureAdapter = (GridPictureAdapter)CListGridView.getGridView(view).getAdapter();
		    		pictureAdapter.items = CListGridView.getPictureItems(view);
		    		
		            pictureAdapter.notifyDataSetChanged();
		    	}
		    	catch (Exception e)
		    	{
		    		
		    	}
	    	}
	    	else
	    	{
	    		// The new adapter reads the accumulated picture list in its constructor, so the
	    		// list must be filled first, as it is above.
	    		CListGridView.getGridView(view).setAdapter(new GridPictureAdapter(view, CListGridView.getActivity(view)));
	    	}
        }
        else if (CListGridView.getPageResult(view).imageItems.size()>0)
        {
	    	for (Iterator iter=CListGridView.getPageResult(view).imageItems.iterator();iter.hasNext();)
	    	{
	    		image = (ImageItem)iter.next();
	    		CListGridView.getImageItems(view).add(image); 
	    	}
        
	    	if (CListGridView.getPage(view)>1)
	    	{
	    		try
	    		{
		    		GridImageAdapter imageAdapter = (GridImageAdapter)CListGridView.getGridView(view).getAdapter();
		    		imageAdapter.items = CListGridView.getImageItems(view);
		    		
		            imageAdapter.notifyDataSetChanged();
	    		}
	    		catch (Exception e)
	    		{
	    			
	    		}
	    	}
	    	else
	    	{
	    		CListGridView.getGridView(view).setAdapter(new GridImageAdapter(view, CListGridView.getActivity(view)));
	    	}		    		        	
        }
        
        // These steps run even when the page held neither pictures nor images.
        CListGridView.setLoading(view, false);
        
        CListGridView.getActivity(view).onPageLoaded(CListGridView.getPageResult(view));
        
        CListGridView.getLoadingDialog(view).dismiss();
    }
}
