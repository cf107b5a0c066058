/*
 * Shows the latest conversations. bind stores the activity and InnerItem, forwards scroll events
 * to LastListScrollListener, registers a result listener, and starts LastListLoadRunnable on a new
 * thread. postListUpdate, called when a page has arrived, clears the loading flag, copies the page
 * count from the stored result and posts MessageListUpdater. Several accessors come in pairs that
 * return the same field, such as getItems and getMessageList.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.InnerItem;
import unnamed.LastActivityResultListener;
import unnamed.LastListLoadRunnable;
import unnamed.LastListResult;
import unnamed.LastListScrollListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListUpdater;
import unnamed.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

/** The latest conversations, 20 a page; scrolling to the end loads the next page. */
public class WeShopMessageLastListView extends LinearLayout {

	private BaseActivity activity;
	private InnerItem inner;
	private boolean loading;
	/**
	 * Starts at 1 before any load.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private LastListResult result;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	/**
	 * One list for the view's whole life; outside code fills it through getItems or
	 * getMessageList.
	 */
	private final ArrayList items = new ArrayList();
	/**
	 * Null until setMessageAdapter is called.
	 */
	private MessageListAdapter adapter;
	private final ListView list;
	private final View loadingView;

	public WeShopMessageLastListView(Context context) {
		super(context);
		inflate(context, R.layout.wsm_last_list, this);
		list = (ListView) findViewById(R.id.wsm_last_list);
		loadingView = findViewById(R.id.wsm_last_loading);
	}

	/** Shows the first page; the InnerItem is passed on to the conversations. */
	public void bind(BaseActivity activity, InnerItem inner) {
		this.activity = activity;
		this.inner = inner;
		final ScrollCallback callback = new LastListScrollListener(this);
		// Passes only the three-argument scroll position to the callback; state changes are
		// ignored.
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				callback.onScroll(first, visible, total);
			}
		});
		activity.addActivityResultListener(new LastActivityResultListener(this));
		// The first page starts loading as soon as bind runs, off the UI thread.
		new Thread(getLoadRunnable(this)).start();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int page) {
		v.pageIndex = page;
	}

	public static void incrementPageIndex(WeShopMessageLastListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static LastListResult getLastResult(WeShopMessageLastListView v) {
		return v.result;
	}

	public static LastListResult getListResult(WeShopMessageLastListView v) {
		return v.result;
	}

	public static void setLastResult(WeShopMessageLastListView v, LastListResult result) {
		v.result = result;
	}

	public static Handler getUiHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	/** The page is in: loading ends, the page count is the server's, the rows follow on the UI thread. */
	public static void postListUpdate(WeShopMessageLastListView v) {
		// The flag is cleared on the calling thread, before the rows are posted.
		v.loading = false;
		// setLastResult must have run first; the page count is then read from that result.
		v.pageCount = v.result.pageCount;
		// Row updates are posted so they run on the handler's thread.
		v.handler.post(new MessageListUpdater(v));
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView v) {
		return new LastListLoadRunnable(v);
	}

	public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
		// The loading line is hidden first so it does not stay visible behind the error. The OK
		// button has no listener and just closes the dialog.
		v.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	/** The "loading" line under the list: shown while a page loads. */
	public static View getFooterView(WeShopMessageLastListView v) {
		return v.loadingView;
	}

	public static View getLoadingView(WeShopMessageLastListView v) {
		return v.loadingView;
	}

	public static List getItems(WeShopMessageLastListView v) {
		return v.items;
	}

	public static List getMessageList(WeShopMessageLastListView v) {
		return v.items;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static MessageListAdapter getListAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView v, MessageListAdapter adapter) {
		v.adapter = adapter;
	}

	public static InnerItem getInnerItem(WeShopMessageLastListView v) {
		return v.inner;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.list;
	}

}
