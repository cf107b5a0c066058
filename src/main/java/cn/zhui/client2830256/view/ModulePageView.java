/*
 * Loads the module page for an action on a background thread, then shows it as HTML in a web view
 * or as native modules in a ModulePageLayout. The constructor wires the web view and registers
 * load and reload callbacks on the activity. It then shows a loading dialog and starts
 * ModulePageQueryTask on a new thread. The static accessors let that task and the helper classes
 * read and change this view's private state: request URL and parameters, page data, dialog,
 * handler and loading flag. onResultReady posts a ModulePageLoader to the main thread, and reload
 * runs the dialog-and-thread start again.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiConstants;
import unnamed.LoadingDialog;
import unnamed.ModulePageActionClickListener;
import unnamed.ModulePageData;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoader;
import unnamed.ModulePageQueryTask;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: the server's page for an action, shown as HTML in a web view or as native modules
 * in a ModulePageLayout. It loads on creation; a failure offers the status' actions and a retry.
 */
public class ModulePageView extends FrameLayout {

	private BaseActivity activity;
	private ActionItem item;
	private LoadingDialog dialog;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single task instance serves the first load and every reload, each time on a new Thread.
	 */
	private ModulePageQueryTask queryTask = new ModulePageQueryTask(this);
	/**
	 * volatile so that a change made through setLoading on one thread is seen by isQuerying on
	 * another.
	 */
	private volatile boolean loading;
	private ModulePageData data;
	private WebView webView;
	private ModulePageLayout pageLayout;

	public ModulePageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.module_page, this);
		webView = (WebView) findViewById(R.id.module_page_web);
		pageLayout = (ModulePageLayout) findViewById(R.id.module_page_layout);
		CookieSyncManager.createInstance(activity);
		// Network images are blocked from the start; this class never unblocks them itself.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new unnamed.ModulePageDownloadListener(this));
		// Assigning these replaces any callbacks the activity held before, so the activity now
		// routes loads and reloads to this view.
		activity.loadCallback = new ModulePageLoadCallback(this);
		activity.reloadCallback = new ModulePageReloadCallback(this);
		dialog = LoadingDialog.create(activity);
		// The dialog is shown before the query thread starts, so it is up for the whole query.
		dialog.show();
		new Thread(queryTask).start();
	}

	/** Offers the failed status' actions, then a retry (unless it is the last word), then close. */
	public void renderResult(Context context, ActionResult result) {
		// The flag and the dialog are cleared before the choice dialog appears, so a retry starts
		// from an idle state.
		loading = false;
		dialog.dismiss();
		CharSequence[] labels = labels(context, result);
		// The listener gets the same labels array, so the positions it sees match the dialog's
		// items.
		new AlertDialog.Builder(context).setTitle(result.message)
		        .setItems(labels, new ModulePageActionClickListener(this, result, context, labels)).show();
	}

	/** A failed status' action titles, then "retry" (unless it is the last word), then "close". */
	public static CharSequence[] labels(Context context, ActionResult result) {
		int n = result.actions.size();
		// One extra slot holds close; a second holds retry when the status is not the last word.
		// Example: 3 actions and isLast false give 5 labels (actions 0–2, retry 3, close 4); with
		// isLast true they give 4, close at 3.
		CharSequence[] labels = new CharSequence[n + (result.isLast ? 1 : 2)];
		for (int i = 0; i < n; i++) {
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		// When isLast is true, slot n is the final slot and close fills it below.
		if (!result.isLast) {
			labels[n] = context.getString(R.string.retry);
		}
		labels[labels.length - 1] = context.getString(R.string.close);
		return labels;
	}

	public static BaseActivity getContext(ModulePageView v) {
		return v.activity;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView v) {
		return v.dialog;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	/**
	 * Returns the same main-thread handler as getHandler.
	 */
	public static Handler getErrorHandler(ModulePageView v) {
		return v.handler;
	}

	public static Runnable getQueryTask(ModulePageView v) {
		return v.queryTask;
	}

	public static boolean isQuerying(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static String getPageUrl(ModulePageView v) {
		// Server URL with an empty path, then "/content/ModulePage." and the extension held in
		// ApiConstants.pageExtension.
		return ApiConstants.getServerUrl(v.activity, "") + "/content/ModulePage."
		        + ApiConstants.pageExtension;
	}

	public static String getPageParams(ModulePageView v) {
		// Only the zid is URL-encoded; actionId and actionParam are appended as they are, so
		// actionParam must already be a valid query fragment.
		return "ZID=" + android.net.Uri.encode(v.item.zid) + "&ActionID=" + v.item.actionId + "&"
		        + v.item.actionParam;
	}

	public static void setPageData(ModulePageView v, ModulePageData data) {
		v.data = data;
	}

	public static ModulePageData getPageData(ModulePageView v) {
		return v.data;
	}

	public static void onResultReady(ModulePageView v) {
		// Posting to the main looper lets the query thread hand the result over while the loader's
		// view work runs on the UI thread.
		v.handler.post(new ModulePageLoader(v));
	}

	public static ViewGroup getTextContainer(ModulePageView v) {
		return v.pageLayout;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getPageRenderer(ModulePageView v) {
		return v.pageLayout;
	}

	/** Hands the page to the activity. */
	public static void notifyPageLoaded(ModulePageView v) {
		// Passes whatever setPageData last stored, which is null if it has not been called.
		v.activity.onPageLoaded(v.data);
	}

	/** Fetches the page again. */
	public static void reload(ModulePageView v) {
		// Same dialog and same task instance as the first load, with the task started on a new
		// Thread.
		v.dialog.show();
		new Thread(v.queryTask).start();
	}

}
