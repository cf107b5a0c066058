/*
 * Loads a favourites list for an ActionItem off the main thread behind a loading dialog. Back on
 * the main thread, it either opens BaseActivity with the list and the item's fields as extras or,
 * for a negative target type, adds a CListView showing the list to the given layout. A failed
 * status shows the server's message, and a null result shows the generic error text; every
 * onPostExecute path dismisses the dialog.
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
import cn.zhui.client2830256.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private FavListResult result;
    private Intent intent = null;
    private LoadingDialog dialog = null;
    private Context context = null;
    private ActionItem item = null;
    private int targetType = 0;
    private InnerItem innerItem = null;
    private LayoutRelative layout = null;
    private RelativeLayout.LayoutParams layoutParams = null;

    public FavListLoadTask(Context context, ActionItem actionItem, int type, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = actionItem;
        this.targetType = type;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = params;
        // The dialog is visible from construction, before execute is called, and is closed at the
        // end of onPostExecute.
        this.dialog = LoadingDialog.create(this.context);
        this.dialog.show();
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] params) {
        return fetchFavList();
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object obj) {
        FavListResult favListResult = (FavListResult) obj;
        // The field is checked rather than obj; both are the same object because fetchFavList
        // returns this.result.
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.targetType >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ListInfo", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // When keepHistory is false, the opened screen is kept out of the back stack.
                    if (!this.item.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Type 0 starts the screen plainly and type 1 waits for a result with request
                    // code 60234; any other non-negative type builds the intent but starts
                    // nothing.
                    if (this.targetType == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.targetType == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // A negative target type shows the list inline instead of opening an activity
                    CListView view = new CListView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    // For inline display, the context has to be a BaseActivity and layout must be
                    // non-null.
                    view.showList((BaseActivity) this.context, this.item, this.result);
                    this.layout.addView(view);
                }
            } else {
                ItemLauncher.showMessage((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // Reached when no result was stored, as when the fetch throws.
            ItemLauncher.showMessage((Activity) this.context, this.context.getString(R.string.ErrorMessageText), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(favListResult);
    }

    private FavListResult fetchFavList() {
        try {
            // Always asks for page 1 with 20 items; actionParam is inserted raw as the query string, e.g.
            // ".../WsItemFavList.<ext>?<actionParam>&CurrentPage=1&PageSize=20<suffix>".
            this.result = ApiClient.fetchFavList(this.context, this.item);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        // After an exception, result still holds its initial null, so onPostExecute takes the
        // generic-error path.
        return this.result;
    }
}
