/*
 * Shows one micro-blog post above a list that switches between two comment tabs, each with its own
 * WeiboTabAdapter and page counter. bind stores the activity, the action and the first page
 * result, registers load and reload callbacks on the activity, fills in the post through
 * showDetail and opens tab 1. showTab swaps the list's adapter, sizes the list to fit all its rows
 * and starts the first load of a tab not yet loaded. A tap on a LoadMoreItem row fetches the next
 * page on a new thread while the progress dialog shows. Helper runnables read and update the
 * shared state (loading flag, results, page numbers, adapters) through the static accessors, and
 * reload refetches the post.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.DetailPageLoadRunnable;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPageResult;
import unnamed.ItemLauncher;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.WeiboDetail;
import unnamed.WeiboListResult;
import unnamed.WeiboRefreshCallback;
import unnamed.WeiboReloadCallback;
import unnamed.WeiboTabAdapter;

/**
 * A micro-blog post and, under it, two tabs of its comments, each paged with a "load more" row.
 * HtmlLoadRunnable loads the post, DetailPageLoadRunnable a tab's next page.
 */
public class WeiboDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private HtmlPageResult detailResult;
	private WeiboListResult listResult;
	private boolean loading;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	/**
	 * A single instance, started on a fresh thread by each reload.
	 */
	private final Runnable loadRunnable = new HtmlLoadRunnable(this);
	/**
	 * Either 1 or 2, as last set by showTab.
	 */
	private int currentTab = 1;
	private WeiboTabAdapter firstTabAdapter, secondTabAdapter;
	/**
	 * Both start at 1; showTab treats page 1 together with a one-row adapter as a tab not loaded
	 * yet.
	 */
	private int firstTabPage = 1, secondTabPage = 1;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_weibo_detail, this, true);
		listView = (ListView) findViewById(R.id.wd_list);
	}

	public void bind(BaseActivity act, ActionItem ai, HtmlPageResult hpr) {
		activity = act;
		actionItem = ai;
		detailResult = hpr;
		// Created before anything can load, because loadPage and reload both show it.
		progressDialog = LoadingDialog.create(act);
		act.loadCallback = new WeiboRefreshCallback(this);
		act.reloadCallback = new WeiboReloadCallback(this);
		// Each adapter is given the "load more" text; a new adapter holding exactly one row is
		// what showTab reads as unloaded.
		firstTabAdapter = new WeiboTabAdapter(act, act.getString(R.string.load_more));
		secondTabAdapter = new WeiboTabAdapter(act, act.getString(R.string.load_more));
		// hpr.page.content must be a WeiboDetail, because showDetail casts it.
		showDetail(this, act, hpr.page.content);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the load-more row starts a load; taps on other rows do nothing here.
				if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
					loadPage();
				}
			}
		});
		findViewById(R.id.wd_tab1).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showTab(1);
			}
		});
		findViewById(R.id.wd_tab2).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showTab(2);
			}
		});
		// Called last, once both adapters exist, since showTab sets one of them on the list.
		showTab(1);
	}

	/** Shows a tab's list; a tab not loaded yet loads its first page. */
	private void showTab(int tab) {
		currentTab = tab;
		WeiboTabAdapter adapter = tab == 1 ? firstTabAdapter : secondTabAdapter;
		listView.setAdapter(adapter);
		// Resized on every switch because the two tabs hold different numbers of rows.
		setListViewHeightBasedOnChildren(listView);
		// For example, tab 2 opened for the first time (page 1, one row) loads; reopening it after
		// rows have arrived does not.
		if ((tab == 1 ? firstTabPage : secondTabPage) == 1 && adapter.getCount() == 1) {
			loadPage();
		}
	}

	private void loadPage() {
		// Shown before the thread starts; showFailure dismisses it when a load fails.
		progressDialog.show();
		new Thread(new DetailPageLoadRunnable(this)).start();
	}

	/** Fills the post on the UI thread; called from the loading thread. */
	public static void showDetail(final WeiboDetailPageView v, final BaseActivity act, final Object content) {
		v.handler.post(new Runnable() {
			public void run() {
				WeiboDetail detail = (WeiboDetail) content;
				((TextView) v.findViewById(R.id.wd_author)).setText(detail.author);
				((TextView) v.findViewById(R.id.wd_text)).setText(detail.text);
				((TextView) v.findViewById(R.id.wd_time)).setText(detail.time);
				// 40 dp converted to pixels: at 240 dpi, 240 * 40 / 160 = 60.
				int size = v.getResources().getDisplayMetrics().densityDpi * 40 / 160;
				act.imageLoader.loadImage(act, ApiClient.buildUrl(act, detail.avatarUrl, size, size),
				        (ImageView) v.findViewById(R.id.wd_avatar), act.defaultImage, size, size, null, 0);
				// Passes the result to the activity only after the views are filled.
				act.onDataLoaded(v.detailResult);
			}
		});
	}

	public void showFailure(BaseActivity act, ActionResult result) {
		// Undoes the visible loading state, dialog and flag, before showing the server's message.
		progressDialog.dismiss();
		loading = false;
		ItemLauncher.showMessage(act, result.message, result);
	}

	/** Gives a list inside the scroll view the height of all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// Before the list has been laid out its width is 0, so the activity's screen width is
			// used. The height is left unspecified so each row reports its full height.
			row.measure(MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth()
			        : activity.screenWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 50 px with 1 px dividers give 150 + 2 = 152.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	public static void reload(WeiboDetailPageView v, BaseActivity act) {
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) { return v.activity; }
	public static ActionItem getActionItem(WeiboDetailPageView v) { return v.actionItem; }
	public static boolean isLoading(WeiboDetailPageView v) { return v.loading; }
	public static void setLoading(WeiboDetailPageView v, boolean loading) { v.loading = loading; }
	public static HtmlPageResult getDetailResult(WeiboDetailPageView v) { return v.detailResult; }
	public static void setDetailResult(WeiboDetailPageView v, HtmlPageResult r) { v.detailResult = r; }
	public static Handler getHandler(WeiboDetailPageView v) { return v.handler; }
	public static Dialog getProgressDialog(WeiboDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadRunnable(WeiboDetailPageView v) { return v.loadRunnable; }
	public static int getCurrentTab(WeiboDetailPageView v) { return v.currentTab; }
	public static WeiboListResult getListResult(WeiboDetailPageView v) { return v.listResult; }
	public static void setListResult(WeiboDetailPageView v, WeiboListResult r) { v.listResult = r; }
	public static WeiboTabAdapter getFirstTabAdapter(WeiboDetailPageView v) { return v.firstTabAdapter; }
	public static WeiboTabAdapter getSecondTabAdapter(WeiboDetailPageView v) { return v.secondTabAdapter; }
	public static int getFirstTabPage(WeiboDetailPageView v) { return v.firstTabPage; }
	public static void setFirstTabPage(WeiboDetailPageView v, int page) { v.firstTabPage = page; }
	public static int getSecondTabPage(WeiboDetailPageView v) { return v.secondTabPage; }
	public static void setSecondTabPage(WeiboDetailPageView v, int page) { v.secondTabPage = page; }
	/**
	 * Requires detailResult's content to be a WeiboDetail.
	 */
	public static String getWeiboId(WeiboDetailPageView v) { return ((WeiboDetail) v.detailResult.page.content).id; }
	public static ListView getListView(WeiboDetailPageView v) { return v.listView; }

}
