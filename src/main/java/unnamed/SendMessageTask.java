/*
 * Loads message history for an action item in the background while a loading dialog is shown.
 * Afterwards it either opens BaseActivity with the result or adds a history list view inline to a
 * container. The dialog is shown in the constructor and dismissed after every outcome in
 * onPostExecute. The fetched result is also kept in a field, which the intent and the inline view
 * read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.LayoutRelative;
import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class SendMessageTask extends AsyncTask {
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private ActionResult2 result;
  private Intent intent;
  private LoadingDialog loadingDialog;
  
  public SendMessageTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;

    // The dialog is already up at construction, so it also covers the time before execute() is
    // called.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }
  
  @Override
  protected Object doInBackground(Object[] params) {
    return fetchResult();
  }

  @Override
  protected final void onPostExecute(Object res) {
    ActionResult2 fetched = (ActionResult2) res;
    // A null result means the request threw or returned nothing, and a generic message from a
    // string resource is shown instead.
    if (fetched != null) {
      if (fetched.status.success) {
        // mode 0 starts the activity, mode 1 starts it for a result, a negative mode shows the list inline
        if (mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("Message", result);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          intent.putExtra("InnerItem", innerItem);
          // Without keepHistory, the started activity is not kept in the back stack once the user
          // leaves it.
          if (!actionItem.keepHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // Other positive modes build the intent but start nothing. Mode 1 needs the context to
          // be an Activity.
          if (mode == 0) {
            context.startActivity(intent);
          } else if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
          }
        } else {
          // The inline path needs container and layoutParams to be non-null and the context to be
          // a BaseActivity.
          WeShopMessageHistroyListView historyView = new WeShopMessageHistroyListView(
              context);
          historyView.setLayoutParams(layoutParams);
          historyView.setData((BaseActivity) context, result, actionItem);
          container.addView(historyView);
        }
      } else {
        ItemLauncher.showMessage((BaseActivity) context, result.status.message, result.status);
      }
    } else {
      ItemLauncher.showMessage((Activity) context, context.getString(2131165199), null);
    }
    
    loadingDialog.dismiss();
    
    super.onPostExecute(fetched);
  }
  
  /**
   * Exceptions are printed, and the result field as it stood is returned; on a fresh task that is
   * null.
   */
  private ActionResult2 fetchResult() {
    try {
      result = ApiClient.loadMessages(context, actionItem.actionParam, 10, 1);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }
}
