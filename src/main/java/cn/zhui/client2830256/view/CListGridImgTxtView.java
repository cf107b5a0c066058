/*
 * Holds a header list and a three-column image-and-text grid whose content comes from an
 * ImgTxtGridFetcher run on its own thread, once at construction and again on each reload. Paging
 * and loading state (page, pageCount, clearOnLoad, loading, lastFirstVisible) lives in this view.
 * Helpers such as the fetcher and the ImgTxtGridScrollListener read and write it through static
 * accessors. A loading dialog is shown before every fetch starts, and the handler on the main
 * looper is handed out for work that must run on the UI thread.
 */
package cn.zhui.client2830256.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ImgTxtGridFetcher;
import unnamed.ImgTxtGridScrollListener;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/** A grid of image-and-text cells under a header of category titles; both reload it. */
public class CListGridImgTxtView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem action;
	private LoadingDialog dialog;
	/**
	 * Bound to the main looper, so runnables posted through getHandler run on the UI thread
	 * whichever thread posts them.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because the flag is exposed to helpers and this view starts fetch threads, so a
	 * write on one thread must be visible to reads on another.
	 */
	private volatile boolean loading;
	/**
	 * These start values are the same ones reload writes back, so a first load and a reload both
	 * begin at page 1, with the lists to be cleared and no remembered scroll position.
	 */
	private boolean clearOnLoad = true;
	private int page = 1;
	private int pageCount;
	private int lastFirstVisible = -1;
	private int selectedIndex;
	private int itemSize;
	private ArrayList imageItems = new ArrayList();
	private ArrayList headerItems = new ArrayList();
	private ListView header;
	private GridView grid;

	public CListGridImgTxtView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		inflate(activity, R.layout.clist_grid, this);
		// The title view of the shared layout is hidden here; this view uses only the header and
		// the grid.
		findViewById(R.id.clist_grid_title).setVisibility(GONE);
		header = (ListView) findViewById(R.id.clist_grid_header);
		grid = (GridView) findViewById(R.id.clist_grid);
		// A third of the screen width: a 1080 px screen gives 360 px columns, so three fit side by
		// side.
		itemSize = activity.screenWidth / 3;
		grid.setColumnWidth(itemSize);
		grid.setOnScrollListener(new ImgTxtGridScrollListener(this));
		dialog = LoadingDialog.create(activity);
		dialog.show();
		new Thread(getFetchRunnable(this)).start();
	}

	/**
	 * Resets paging to the constructor's start values, then shows the dialog and starts a fresh
	 * fetch thread.
	 */
	public static void reload(CListGridImgTxtView v) {
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		v.dialog.show();
		new Thread(getFetchRunnable(v)).start();
	}

	/** A header title becomes the current action, and its row the highlighted one. */
	public static void setCurrentAction(CListGridImgTxtView v, ActionItem item) {
		v.action = item;
		// indexOf compares with equals, so an item not in headerItems gives -1.
		v.selectedIndex = v.headerItems.indexOf(item);
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListGridImgTxtView v) {
		return v.action;
	}

	public static Runnable getFetchRunnable(CListGridImgTxtView v) {
		return new ImgTxtGridFetcher(v);
	}

	public static ArrayList getImageItems(CListGridImgTxtView v) {
		return v.imageItems;
	}

	public static ArrayList getHeaderItems(CListGridImgTxtView v) {
		return v.headerItems;
	}

	public static void setHeaderItems(CListGridImgTxtView v, ArrayList items) {
		// Replaces the list reference, so later getHeaderItems and setCurrentAction calls use the
		// new list.
		v.headerItems = items;
	}

	public static int getItemSize(CListGridImgTxtView v) {
		return v.itemSize;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView v) {
		return v.dialog;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	public static int getSelectedIndex(CListGridImgTxtView v) {
		return v.selectedIndex;
	}

	public static boolean isClearOnLoad(CListGridImgTxtView v) {
		return v.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridImgTxtView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static void setPage(CListGridImgTxtView v, int page) {
		v.page = page;
	}

	public static ListView getHeaderView(CListGridImgTxtView v) {
		return v.header;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.grid;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static void setPageCount(CListGridImgTxtView v, int count) {
		v.pageCount = count;
	}

	public static int getLastFirstVisible(CListGridImgTxtView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView v, int index) {
		v.lastFirstVisible = index;
	}

}
