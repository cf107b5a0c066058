/*
 * Loads a home page in the background, then either opens it in a new BaseActivity or embeds it as
 * a personal center view. The constructor shows a loading dialog right away. doInBackground calls
 * fetchHomePage, which asks ApiClient for the page for the item's actionParam, passing 1 and 20,
 * and keeps the reply in the result field. onPostExecute reads that field on the UI thread, acts
 * on mode and dismisses the dialog. A null result or a failed status shows a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.LayoutRelative;
import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem item;
  private HomePageResult result;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private LoadingDialog dialog;
  private Intent intent;
  private android.widget.RelativeLayout.LayoutParams layoutParams;

  protected final Object doInBackground(Object[] params)
  {
    return fetchHomePage();
  }

  protected final void onPostExecute(Object loaded)
  {
    HomePageResult localHomePageResult = (HomePageResult)loaded;
    // The result field is checked, not the argument; they are the same object because
    // fetchHomePage returns the field. Null means the fetch threw.
    if (result != null)
    if (result.status.success)
    {
      // A negative mode embeds the personal center view instead of starting an activity
      if (mode >= 0)
      {
        intent = new Intent(context, BaseActivity.class);
        intent.putExtra("HomePage", result);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("InnerItem", innerItem);
        // Without keepHistory, the new activity is flagged so it is not kept in the back stack.
        if (!item.keepHistory)
        	intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Mode 0 starts the activity plainly. Mode 1 starts it for a result with request code
        // 60234, the same code OrderCartActivityResultListener checks.
        if (mode == 0)
        	context.startActivity(intent);
        else if (mode == 1)
          ((Activity)context).startActivityForResult(intent, 60234);
      }
      else
      {
        WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(context);
        localWeShopPersonalCenterView.setLayoutParams(layoutParams);
        // Embedding casts the context to BaseActivity, so that mode needs a BaseActivity context.
        localWeShopPersonalCenterView.bind((BaseActivity)context, item, result);
        container.addView(localWeShopPersonalCenterView);
      }
    }
    else
      ItemLauncher.showMessage((Activity)context, result.status.message, result.status);
    else
      ItemLauncher.showMessage((Activity)context, context.getString(2131165199), null);
    // The dialog is dismissed on every outcome here; after an exception, fetchHomePage has already
    // dismissed it once.
    dialog.dismiss();
    super.onPostExecute(localHomePageResult);
  }

  public HomePageLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    // The dialog is shown at construction, before execute, so it stays visible for the whole
    // fetch.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private HomePageResult fetchHomePage()
  {
    try
    {
      this.result = ApiClient.getHomePage(this.context, this.item.actionParam, 1, 20);
      return this.result;
    }
    catch (Exception localException)
    {
      // On failure the field keeps its previous value, normally null, which onPostExecute reports
      // with a generic error string.
      localException.printStackTrace();
      this.dialog.dismiss();
    }
    return this.result;
  }
}
