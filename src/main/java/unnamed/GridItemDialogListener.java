/*
 * Handles a choice in a dialog whose first entries are the result's actions; the entry after them
 * asks for more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2830256.view.CListGridView;

public final class GridItemDialogListener implements DialogInterface.OnClickListener
{

	private Context context;
	private ActionResult result;
	private CListGridView view;
	
	private CharSequence[] options;

	public GridItemDialogListener(CListGridView view0, ActionResult result0, Context context0, CharSequence[] options0)
	{
		view = view0;
		result = result0;
		context = context0;
		options = options0;
	}
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	// With 3 actions, a choice of 0 to 2 launches that action, 3 fetches more unless isLast is
    	// set, and any higher entry takes no action here.
    	if (which<result.actions.size())
    	{
    		ItemLauncher.launch(context, (ActionItem)result.actions.get(which), null);
    	}
    	else
    	{
    		// the entry right after the actions loads more when there is more
    		if (which==result.actions.size() && !result.isLast)
    		{
    			// Unlike the scroll path, this neither increments the page nor shows the loading
    			// dialog.
    			new Thread(CListGridView.getFetchRunnable(view)).start();
    		}
    		else
    		{
    			CharSequence[] opts = options;
    		}
    	}
    }

}
