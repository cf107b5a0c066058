/*
 * Dispatches an action item by its type. Some types start an activity directly with the item and
 * its inner group as extras, some start an async task that loads content first, and a few act in
 * place with a background delete or a dialog. Unknown types fall through to ContentOpenTask.
 * showMessage turns a reply's status into either an AlertDialogActivity for its first action or a
 * plain alert.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.AlertDialogActivity;
import cn.zhui.client2830256.main;

/** Opens the screen of an action item, and shows the message of a reply's status. */
public class ItemLauncher {

	/**
	 * Must run on the UI thread, since several branches build dialogs or execute AsyncTasks. Types
	 * 7003 and 200010 also need the context to be an Activity.
	 */
	public static void launch(Context context, ActionItem item, InnerItem inner) {
		ApiClient.log("ItemLauncher", "launch " + item.actionType + " " + item.zid);
		switch (item.actionType) {
		case 100:
			Intent home = new Intent(context, main.class);
			// CLEAR_TOP with SINGLE_TOP returns to a running home screen instead of stacking a new
			// one.
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(home);
			break;
		// screens that BaseActivity shows from their action item
		case 30: // module page
		case 31: // picture grid
		case 32: // image and text grid
		case 34: // map list
		case 200101: // shop item page
		case 200102: // shop home
		case 200103: // shop login
		case 200104: // comment list
		case 210: // receivers
		case 200001: // order page
		case 200006: // shipment tracking
		case 200007: // cart
		case 200008: // review
		case 250: // messages
		case cn.zhui.client2830256.view.CShakeView.ACTION_TYPE:
			Intent page = new Intent(context, cn.zhui.client2830256.BaseActivity.class);
			page.putExtra("ActionItem", item);
			page.putExtra("InnerItem", inner);
			context.startActivity(page);
			break;
		case 33:
			new FavListLoadTask(context, item, 0, inner, null, null).execute();
			break;
		case 402:
			// The removal runs off the UI thread; a failure is only logged and the user is not
			// told.
			new Thread(new Runnable() {
				public void run() {
					try {
						ApiClient.removeFavItem(context, item);
					} catch (Exception e) {
						ApiClient.log("ItemLauncher", "remove: " + e);
					}
				}
			}).start();
			break;
		case 7001:
			Intent share = new Intent(context, cn.zhui.client2830256.ShareActivity.class);
			share.putExtra("Title", item.title);
			// The icon path is expanded to a full URL before the share screen receives it.
			share.putExtra("ImageURL", ApiClient.buildUrl(context, item.iconUrl, 0, 0));
			share.putExtra("Description", item.actionParam);
			share.putExtra("ActionItem", item);
			context.startActivity(share);
			break;
		case 7002:
			context.startActivity(new Intent(context, cn.zhui.client2830256.ImageViewDialogActivity.class)
			        .putExtra("SourceID", item.sourceId));
			break;
		case 7003:
			new AlertDialog.Builder(context).setTitle(item.title)
			        .setPositiveButton(R.string.form_view_image, new ImageViewerListener((Activity) context, item.sourceId))
			        .show();
			break;
		case 7004:
			context.startActivity(new Intent(context, cn.zhui.client2830256.MediaPlayerActivity.class)
			        .putExtra("url", ApiClient.buildUrl(context, item.actionParam, 0, 0)));
			break;
		case 7005:
			context.startActivity(new Intent(context, cn.zhui.client2830256.MapCardActivity.class)
			        .putExtra("SourceID", item.sourceId));
			break;
		case 10:
			if (item.data == null) { // no address: the source it names opens as a content page
				new ContentOpenTask(context, item, "", 0, inner, null, null).execute();
				break;
			}
			// Otherwise the data is handed to whatever app views that URI.
			context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.data)));
			break;
		case 232:
			new FilterTask(context, item, 0, inner, null, null).execute();
			break;
		case 200010: // pays an order ("TID=n") with Alipay
			// Started for a result with request code 60234, the same code showMessage uses.
			Intent payList = new Intent(context, cn.zhui.client2830256.PaylistActivity.class);
			payList.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(payList, 60234);
			break;
		case 240:
			new SendMessageTask(context, item, 0, inner, null, null).execute();
			break;
		case 200009:
			new HomePageLoadTask(context, item, 0, inner, null, null).execute();
			break;
		case 260:
			// Only the home activity knows whether account entries are hidden; from any other
			// context the user center gets "0", which shows them.
			launch(context, item, context instanceof main && main.data((main) context).hideAccount ? "1" : "0",
			        inner, null);
			break;
		case 262:
			new FriendDynamicTask(context, item, 0, inner, null, null).execute();
			break;
		case cn.zhui.client2830256.HtmlModeActivity.ACTION_TYPE:
		case cn.zhui.client2830256.PhoneGap.ACTION_TYPE:
			// Both web types share one branch, where the type only picks the activity; the page
			// URL carries the encoded zid and page 0.
			Intent web = new Intent(context, item.actionType == cn.zhui.client2830256.PhoneGap.ACTION_TYPE
			        ? cn.zhui.client2830256.PhoneGap.class : cn.zhui.client2830256.HtmlModeActivity.class);
			web.putExtra("ZID", item.zid);
			web.putExtra("url", ApiConstants.getServerUrl(context, "/html/Page." + ApiConstants.pageExtension
			        + "?ZID=" + android.net.Uri.encode(item.zid) + "&P=0"));
			context.startActivity(web);
			break;
		default:
			// content pages, shown as their show type says
			new ContentOpenTask(context, item, "", 0, inner, null, null).execute();
			break;
		}
	}

	/** Opens the user center; the flag tells whether the account entries are hidden ("1"). */
	public static void launch(Context context, ActionItem item, String hideAccount, InnerItem inner,
	        Object unused) {
		Intent intent = new Intent(context, cn.zhui.client2830256.BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("HideAccount", hideAccount);
		intent.putExtra("InnerItem", inner);
		context.startActivity(intent);
	}

	/** Actions in the status open the message screen; a plain message shows in an alert. */
	public static void showMessage(Activity activity, String message, ActionResult status) {
		// Only the first action of the status is passed on; the rest are not used here.
		if (status != null && status.actions != null && status.actions.size() > 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", message);
			intent.putExtra("Status", status.success);
			intent.putExtra("UIControl", ((ActionItem) status.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (ActionItem) status.actions.get(0));
			activity.startActivityForResult(intent, 60234);
		} else {
			// Without actions, or with the null status ImgTxtGridFetcher passes after an
			// exception, a plain alert shows the message.
			new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert)
			        .setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}

}
