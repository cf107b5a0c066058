/*
 * Shows a paged list of comments for an item and lets the user switch between all comments and the
 * user's own. The constructor inflates the layout, binds the adapter to the shared comments list,
 * wires the mode button and starts a WeShopCommentLoader thread; each tap on the button starts
 * another loader. The loader runs off the UI thread and works through the static accessors. These
 * expose the mode, the request, the paging counters, the load-more state, the comment list, the
 * adapter and a main-thread handler. refreshList then redraws the rows.
 */
package cn.zhui.client2830256.view;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ApiConstants;
import unnamed.CommentItem;
import unnamed.WeShopCommentListAdapter;
import unnamed.WeShopCommentLoader;

import java.util.ArrayList;

/** All comments of an item, or the user's own: the button switches between them. */
public class WeShopCommentListView extends LinearLayout {

	/** The request the list shows. */
	public static class Request {
		/**
		 * null until something sets it; a plain field that the loader reaches through getRequest.
		 */
		public String url;
	}

	/** Whether the last page has been loaded. */
	public static class LoadMore {
		/**
		 * Starts false; it is the only state in this holder.
		 */
		public boolean lastPageLoaded;
	}

	private final BaseActivity activity;
	private final ActionItem action;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Request request = new Request();
	private final LoadMore loadMore = new LoadMore();
	/**
	 * The adapter is built over this same list instance, so rows added to it appear once
	 * notifyDataSetChanged runs.
	 */
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private final WeShopCommentListAdapter adapter;
	private boolean selfMode;
	/**
	 * currentPage and pageCount both start at 0 and change only through setCurrentPage and
	 * setPageCount.
	 */
	private int currentPage;
	private int pageCount;

	public WeShopCommentListView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setId(R.id.weshop_comment_page);
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this, true);
		// Built after inflation so the list view it is attached to already exists.
		adapter = new WeShopCommentListAdapter(this, comments);
		((ListView) findViewById(R.id.weshop_comments_list)).setAdapter(adapter);
		findViewById(R.id.weshop_comments_mode).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each tap starts a new loader on its own thread; nothing is done on the UI thread
				// here.
				new Thread(new WeShopCommentLoader(WeShopCommentListView.this)).start();
			}
		});
		// The loader switches the mode on each run: from "mine" it loads all comments.
		selfMode = true;
		// The first load starts off the UI thread as soon as the view is constructed, after
		// selfMode has been set.
		new Thread(new WeShopCommentLoader(this)).start();
	}

	public static boolean isSelfMode(WeShopCommentListView v) {
		return v.selfMode;
	}

	public static void setSelfMode(WeShopCommentListView v, boolean selfMode) {
		v.selfMode = selfMode;
	}

	public static Request getRequest(WeShopCommentListView v) {
		return v.request;
	}

	/** The list of all comments, from the path the action carries. */
	public static String getBaseUrl(WeShopCommentListView v) {
		// The action's parameter is passed to getServerUrl as the path, not as a query string.
		return ApiConstants.getServerUrl(v.activity, v.action.actionParam);
	}

	public static BaseActivity getContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static void setCurrentPage(WeShopCommentListView v, int page) {
		v.currentPage = page;
	}

	public static int getCurrentPage(WeShopCommentListView v) {
		return v.currentPage;
	}

	public static void setPageCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static int getTotalPage(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static LoadMore getLoadMoreState(WeShopCommentListView v) {
		return v.loadMore;
	}

	public static ArrayList<CommentItem> getCommentList(WeShopCommentListView v) {
		return v.comments;
	}

	public static WeShopCommentListAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	/** Redraws the rows, and names on the button the list it switches to. */
	public static void refreshList(WeShopCommentListView v) {
		// Touches the adapter and the button, so it must run on the UI thread; the main-looper
		// handler from getHandler is one way to get there.
		v.adapter.notifyDataSetChanged();
		((Button) v.findViewById(R.id.weshop_comments_mode)).setText(v.selfMode
		        ? R.string.weshop_all_comments : R.string.weshop_my_comments);
	}

}
