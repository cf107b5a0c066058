/*
 * Lists three share targets, each a ShareItem with an icon, a label and a type number, shown by a
 * ShareAdapter. Taps go to ShareItemClickListener. The loading dialog, the sharing flag, the
 * backend reply and the UI handler are exposed through static accessors for those helper classes.
 * The share fields are read from intent extras on each call.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareAdapter;
import unnamed.ShareDialogNoopListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ways to share an item (extras "Title", "ImageURL", "Description", "ActionItem"); a tap
 * asks the backend for the share form.
 */
public class ShareActivity extends Activity {

	/**
	 * Created while the activity is constructed, so it posts to the UI thread.
	 */
	private final Handler handler = new Handler();
	private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	private LoadingDialog loadingDialog;
	/**
	 * Nothing in this class reads it. Other classes set and read it through setSharing and
	 * isSharing.
	 */
	private boolean sharing;
	private ActionData response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_share);
		// The last argument is the row's type: 1, 2 and 3 in list order.
		shareItems.add(new ShareItem(this, R.drawable.form_share_wechat, getString(R.string.form_share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.form_share_timeline, getString(R.string.form_share_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.form_share_site, getString(R.string.form_share_site), 3));
		ListView list = (ListView) findViewById(R.id.form_share_list);
		list.setAdapter(new ShareAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	public static List getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	/** Shows the message with an OK button, closing the loading dialog if it is up. */
	public static void showMessage(ShareActivity a, Context context, String message) {
		// The dialog is null until setLoadingDialog runs, so the check lets the message show even
		// when no loading dialog was set.
		if (a.loadingDialog != null) {
			a.loadingDialog.dismiss();
		}
		// The alert is built on the given context, which need not be this activity. Its OK
		// listener still receives this activity.
		new AlertDialog.Builder(context).setMessage(message)
		        .setPositiveButton(R.string.ok, new ShareDialogNoopListener(a)).show();
	}

	public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
		a.loadingDialog = dialog;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity a) {
		return a.loadingDialog;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}

	/** The item being shared. */
	public static ActionItem getSharedItem(ShareActivity a) {
		// Null when the caller passed no "ActionItem" extra.
		return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity a) {
		return extra(a, "Title");
	}

	public static String getShareImageUrl(ShareActivity a) {
		return extra(a, "ImageURL");
	}

	public static String getShareDescription(ShareActivity a) {
		return extra(a, "Description");
	}

	private static String extra(ShareActivity a, String name) {
		String value = a.getIntent().getStringExtra(name);
		// A missing text extra reads as an empty string. With no "Description" extra,
		// getShareDescription returns "".
		return value == null ? "" : value;
	}

	/** The backend's reply to the share request. */
	public static void setShareResponse(ShareActivity a, ActionData data) {
		a.response = data;
	}

	public static ActionData getShareResponse(ShareActivity a) {
		return a.response;
	}

}
