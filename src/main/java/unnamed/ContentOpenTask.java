/*
 * Fetches an HTML page result on a background thread while a loading dialog is shown, then
 * presents it on the UI thread. The constructor creates and shows the dialog, begin fills the hpr
 * field, and onPostExecute reads that field. A negative openMode embeds a detail view, picked by
 * ai.showType, into the given layout. Mode 0 or 1 instead starts BaseActivity with the result and
 * the action's fields as extras. The dialog is dismissed after success, server failure or a null
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.LayoutRelative;
import cn.zhui.client2830256.view.CommodityDetailPageView;
import cn.zhui.client2830256.view.ContentShowView;
import cn.zhui.client2830256.view.PersonDetailPageView;
import cn.zhui.client2830256.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask 
{
	/**
	 * Its zid, actionId, sourceId and actionParam feed the fetch, showType picks the fetch variant
	 * and the view, and keepHistory controls the activity flag.
	 */
	private ActionItem ai;
	private Context context;
	private Intent intent;
	/**
	 * A negative value embeds into view, 0 calls startActivity, and 1 calls
	 * startActivityForResult.
	 */
	private int openMode;
	private InnerItem ii;

	/**
	 * Target layout and the layout params for embedded views; read only when openMode is negative.
	 */
	private LayoutRelative view;
	private RelativeLayout.LayoutParams params;
	
	/**
	 * Written by begin on the worker thread and read by onPostExecute; stays null if the fetch
	 * throws before assigning it.
	 */
	private HtmlPageResult hpr;
	
	/**
	 * Appended directly to ai.actionParam with no separator, so "a=1" plus "&b=2" sends "a=1&b=2".
	 */
	private String ep;
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return begin();
	}
	
	@Override
    protected final void onPostExecute(Object hpr) 
    {
    	// Uses the field rather than the parameter; both hold what begin returned.
    	if (this.hpr!=null)
    	{
			if (this.hpr.result.success)
			{
		    	if (openMode>=0)
		    	{
			    	intent = new Intent(context, BaseActivity.class);
			    	intent.putExtra("HtmlPageInfo", this.hpr);
			    	intent.putExtra("ActionItem", ai);
			    	intent.putExtra("ZID", ai.zid);
			    	intent.putExtra("ActionID", ai.actionId);
			    	intent.putExtra("SourceID", ai.sourceId);
			    	intent.putExtra("ActionParam", ai.actionParam);
			    	intent.putExtra("InnerItem", ii);
		
			    	// FLAG_ACTIVITY_NO_HISTORY keeps the started activity off the back stack once
			    	// the user leaves it, and setFlags replaces any flags already on the intent.
			    	if (!ai.keepHistory)
					{	    	
			    		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
	
			    	// Mode 1 needs context to be an Activity; modes above 1 build the intent but
			    	// start nothing.
			    	if (openMode==0)
		    		{
			    		context.startActivity(intent);
		    		}
			    	else if (openMode==1)
		    		{
			    		((Activity) context).startActivityForResult(intent, 60234);
		    		}
		    	}
		    	else
		    	{
			    // Embedding casts context to BaseActivity; showType 0 and any unlisted type both
			    // get a ContentShowView set up with init, while the listed detail types use bind.
			    switch(ai.showType)
			    {
			    	case 0: 
						{
				            ContentShowView cv = new ContentShowView(context);
							cv.setLayoutParams(params);
				            cv.init((BaseActivity)context, ai, this.hpr);
					    	view.addView(cv);
						}
			    		break;
					case 2: // 商品信息页显示
						{
					    	CommodityDetailPageView cdpv = new CommodityDetailPageView(context);
					    	cdpv.setLayoutParams(params);
					    	cdpv.bind((BaseActivity)context, ai, this.hpr);
					    	
					    	view.addView(cdpv);
						}
						break;
					case 3: // 微博信息详情页
						{
							WeiboDetailPageView wdpv = new WeiboDetailPageView(context);
							wdpv.setLayoutParams(params);
							wdpv.bind((BaseActivity)context, ai, this.hpr);
							
							view.addView(wdpv);
						}
						break;
					case 301: // 用户信息显示
						{
					    	PersonDetailPageView pdpv = new PersonDetailPageView(context);
					    	pdpv.setLayoutParams(params);
					    	pdpv.bind((BaseActivity)context, ai, this.hpr);
					    	
					    	view.addView(pdpv);
						}
						break;
			        default:
			        	{
			        		ContentShowView csv = new ContentShowView(context);
							csv.setLayoutParams(params);
				            csv.init((BaseActivity)context, ai,this.hpr);
					    	view.addView(csv);
			        	}
			        	break;
			    }
		    	}
			}
			else
			{
	    		// The server answered but marked the result unsuccessful, so its own message is
	    		// shown.
	    		ItemLauncher.showMessage((Activity)context, this.hpr.result.message, this.hpr.result);
			}
    	}
    	else
    	{
    		// Reached when begin returned null, for example after the fetch threw.
    		ItemLauncher.showMessage((Activity)context, context.getString(R.string.get_info_fail), null);
    	}
    	
    	loadingDialog.dismiss();
        
        super.onPostExecute(hpr);
    }
    
    /**
     * Shows the loading dialog at once, so it must be built on the UI thread before execute is
     * called.
     */
    public ContentOpenTask(Context context0, ActionItem at, String extraParam, int mode, InnerItem ii0, LayoutRelative v, android.widget.RelativeLayout.LayoutParams p)
    {
    	context = context0;
    	ai = at;
    	openMode = mode;
    	ii = ii0;
    	view = v;
    	params = p;
    	ep = extraParam;
    	
    	loadingDialog = LoadingDialog.create(context);
    	loadingDialog.show();
    }

    private LoadingDialog loadingDialog;
    
    private HtmlPageResult begin()
    {
    	try
    	{
        	// Types 2, 3 and 301 fetch with an empty source id, optimization flag 0, fixed width
        	// 200 and a true last argument; every other type sizes the page to the screen.
        	switch (ai.showType)
        	{
        		case 2:
    		        hpr = ApiClient.fetchHtmlPage(context, ai.zid, ai.actionId, "", ai.actionParam+ep, 1, 0, "", "", 200, ai, true);
    		        break;
        		case 3:
        		case 301:
    		        hpr = ApiClient.fetchHtmlPage(context, ai.zid, ai.actionId, "", ai.actionParam+ep, 1, 0, "", "", 200, ai, true);
    		        break;
        		default:
        			{
			    		DisplayMetrics dm = new DisplayMetrics();
						((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
						
						// Leaves a 40-pixel margin: a 720-pixel-wide display gives 680, and one
						// exactly 40 wide gives 0, which becomes 280 on the next line.
						int inwp = dm.widthPixels-40;
			        		        		
			      	    inwp = inwp==0?280:inwp;
    		        
	        			// Reads "NoOptimize" from the private "htmlshow" preferences, 0 when
	        			// absent, and passes it as the optimization argument.
	        			final SharedPreferences ps = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	        			int mo = ps.getInt("NoOptimize", 0);
	        			
	        			hpr = ApiClient.fetchHtmlPage(context, ai.zid, ai.actionId, ai.sourceId, ai.actionParam+ep, 1, mo, "", "", inwp, ai, false);
        			}
        			break;
        	}
    	}
    	catch (Exception e)
    	{
    		// The exception is only printed; hpr keeps its prior value, null on a first run, and
    		// onPostExecute then shows the generic failure.
    		e.printStackTrace();
    	}
    	
		return hpr;
    }
}
