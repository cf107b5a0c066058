/*
 * Shows a title, a header list of categories and a three-column grid, loading content through
 * GridContentFetcher on a background thread at construction and on each reload. The constructor
 * wires scroll, selection and touch listeners to the grid and installs this view's load and reload
 * callbacks on the activity. Paging state (page, clearOnLoad, firstLoad, loading,
 * lastFirstVisible) and the latest GridPageResult live here and are shared with helper classes
 * through static accessors. showResult hands display work to GridDataLoader on the UI thread, and
 * a failed status ends loading and offers its actions in a dialog.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridContentFetcher;
import unnamed.GridDataLoader;
import unnamed.GridItemDialogListener;
import unnamed.GridItemSelectedListener;
import unnamed.GridLoadCallbackImpl;
import unnamed.GridPageResult;
import unnamed.GridRetryCallbackImpl;
import unnamed.GridScrollListener;
import unnamed.GridTextAdapter;
import unnamed.GridTouchListener;
import unnamed.HeaderInfo;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A paged grid of pictures (or images) under a header of category titles. More pages load as the
 * grid is scrolled to its end; a category title or an image reloads it from page 1.
 */
public class CListGridView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem action;
	private LoadingDialog dialog;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until setPageResult is called; getPageCount reads it as 0 pages until then.
	 */
	private GridPageResult pageResult;
	/**
	 * Volatile because fetch threads and UI-thread code both go through isLoading and setLoading.
	 */
	private volatile boolean loading;
	private boolean firstLoad = true;
	private boolean clearOnLoad = true;
	private int page = 1;
	private int lastFirstVisible = -1;
	private int selectedIndex;
	private int itemSize;
	private ArrayList pictureItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList headerItems = new ArrayList();
	private TextView title;
	private ListView header;
	private GridView grid;

	public CListGridView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		inflate(activity, R.layout.clist_grid, this);
		title = (TextView) findViewById(R.id.clist_grid_title);
		header = (ListView) findViewById(R.id.clist_grid_header);
		grid = (GridView) findViewById(R.id.clist_grid);
		// A third of the screen width: a 720 px screen gives 240 px columns.
		itemSize = activity.screenWidth / 3;
		grid.setColumnWidth(itemSize);
		grid.setOnScrollListener(new GridScrollListener(this));
		grid.setOnItemSelectedListener(new GridItemSelectedListener(this));
		grid.setOnTouchListener(new GridTouchListener(this));
		// These replace whatever callbacks the activity held, so they reach the most recently
		// built view of this kind.
		activity.loadCallback = new GridLoadCallbackImpl(this);
		activity.reloadCallback = new GridRetryCallbackImpl(this);
		dialog = LoadingDialog.create(activity);
		// The dialog is shown before the fetch thread starts, so it stays up for the whole first
		// load.
		dialog.show();
		new Thread(new GridContentFetcher(this)).start();
	}

	/** The first page's header: its title and category list. */
	public void initHeader(HeaderInfo info) {
		// headerItems now points at the header's own list, which the adapter also shows and
		// setCurrentAction searches.
		headerItems = info.items;
		title.setText(info.title);
		header.setAdapter(new GridTextAdapter(this, headerItems));
	}

	public static void updateHeader(CListGridView v, HeaderInfo info) {
		// Only the title text changes; the category list and its adapter stay as they were.
		v.title.setText(info.title);
	}

	/** Offers the failed status' actions, then a retry (unless it is the last word), then close. */
	public void showActionResult(BaseActivity act, ActionResult result) {
		// The loading flag and the dialog are cleared first, so the view no longer reports a fetch
		// in progress while the choices are open.
		loading = false;
		dialog.dismiss();
		// The same labels array goes to the listener, so a tapped index maps onto the label that
		// was shown.
		CharSequence[] labels = ModulePageView.labels(act, result);
		new AlertDialog.Builder(act).setTitle(result.message)
		        .setItems(labels, new GridItemDialogListener(this, result, act, labels)).show();
	}

	/** Back to page 1 of the current action, the lists emptied. */
	public static void reload(CListGridView v) {
		// Same start values as the constructor: page 1, lists to be cleared and no remembered
		// scroll position.
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		v.dialog.show();
		new Thread(new GridContentFetcher(v)).start();
	}

	/** A header title becomes the current action, and its row the highlighted one. */
	public static void setCurrentAction(CListGridView v, ActionItem item) {
		v.action = item;
		// An item missing from headerItems gives -1.
		v.selectedIndex = v.headerItems.indexOf(item);
	}

	public static void showResult(CListGridView v) {
		// Posting to the main-looper handler makes GridDataLoader run on the UI thread, even when
		// showResult is called from a fetch thread.
		v.handler.post(new GridDataLoader(v));
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static Runnable getFetchRunnable(CListGridView v) {
		return new GridContentFetcher(v);
	}

	public static LoadingDialog getLoadingDialog(CListGridView v) {
		return v.dialog;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static GridPageResult getPageResult(CListGridView v) {
		return v.pageResult;
	}

	public static void setPageResult(CListGridView v, GridPageResult result) {
		v.pageResult = result;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	public static void setFirstLoad(CListGridView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static boolean isFirstLoad(CListGridView v) {
		return v.firstLoad;
	}

	public static ActionItem getActionItem(CListGridView v) {
		return v.action;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static void incrementPage(CListGridView v) {
		// Moves to the next page for the fetch that follows, for example from 1 to 2.
		v.page++;
	}

	public static int getPageCount(CListGridView v) {
		// Falls back to 0 before any result is stored, for example while page 1 is still loading.
		return v.pageResult == null ? 0 : v.pageResult.pageCount;
	}

	public static boolean isClearOnLoad(CListGridView v) {
		return v.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static int getLastFirstVisible(CListGridView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView v, int index) {
		v.lastFirstVisible = index;
	}

	public static int getItemSize(CListGridView v) {
		return v.itemSize;
	}

	public static ArrayList getPictureItems(CListGridView v) {
		return v.pictureItems;
	}

	public static ArrayList getImageItems(CListGridView v) {
		return v.imageItems;
	}

	public static GridView getGridView(CListGridView v) {
		return v.grid;
	}

	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

}
