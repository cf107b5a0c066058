/*
 * Fetches friend dynamics through ApiClient off the UI thread while a loading dialog is shown,
 * then acts on the reply in onPostExecute. With a non-negative launch mode it opens BaseActivity
 * with the result and the action item's fields as extras. With a negative launch mode it adds a
 * WeShopFriendDynamicView to the given container instead. The constructor shows the dialog and
 * stores every input, loadData fills the friendDynamicList field, and onPostExecute dispatches on
 * that field. A null result or a failed status shows an error message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.LayoutRelative;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask
{
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LoadingDialog loadingDialog;
	private FriendDynamicResult friendDynamicList;
	private Context context;
	private Intent intent;
	private int launchMode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	public FriendDynamicTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the task is built, so it is visible before execute() runs
		// and stays up until onPostExecute dismisses it.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return loadData();
	}

	private FriendDynamicResult loadData()
	{
	    try
        {
            // If this throws, the field stays null, and onPostExecute reports that as an unknown
            // error.
            friendDynamicList = ApiClient.getFriendDynamics(context, 1, 20);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return friendDynamicList;
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		FriendDynamicResult friendDynamicList = (FriendDynamicResult) result;
		// Dispatch reads the field set in loadData rather than the parameter; doInBackground
		// returned that same reference.
		if (this.friendDynamicList != null)
		{
		    if (this.friendDynamicList.status.success)
		    {
		        // Mode 0 starts BaseActivity, mode 1 starts it for result with request code 60234,
		        // and a negative mode embeds the view inline.
		        if (launchMode >= 0)
		        {
		        	intent = new Intent(context,BaseActivity.class);
					intent.putExtra("FriendDynamicList", this.friendDynamicList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem",innerItem);
					// Unless the action item keeps history, the launched activity is left out of
					// the back stack.
					if (!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0)
					{
					    context.startActivity(intent);
					}
					else if (launchMode == 1)
					{
					    ((Activity) context).startActivityForResult(intent, 60234);
					}
		        }
		        else
		        {
		            // Inline mode needs context to be a BaseActivity, because bindData receives it
		            // cast.
		            WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
		            dynamicView.setLayoutParams(layoutParams);
		            dynamicView.bindData((BaseActivity)context, this.friendDynamicList);
		            container.addView(dynamicView);
		        }
		    }
		    else
		    {
		        ItemLauncher.showMessage((Activity)context, this.friendDynamicList.status.message, this.friendDynamicList.status);
		    }
		}
		else
		{
		    // A null result comes from an exception in loadData.
		    ItemLauncher.showMessage((Activity)context, context.getString(R.string.unknow_error), null);
		}
		// Runs on every path, after the result has been handled.
		loadingDialog.dismiss();
		super.onPostExecute(friendDynamicList);
	}

}
