/*
 * Shows friends' posts with paging and pull-to-refresh. bindData takes the first page's paging
 * data and items. The scroll listener starts DynamicLoadTask on a thread when the last row comes
 * into view. The touch listener starts DynamicRefreshTask when a pull from the top is released far
 * enough down. The loading flag blocks a second load while either task is pending, and
 * finishLoading clears it and hides the header and footer.
 */
package cn.zhui.client2830256.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.PagedListView;
import unnamed.DynamicLoadTask;
import unnamed.DynamicRefreshRunnable;
import unnamed.DynamicRefreshTask;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

import java.util.ArrayList;

/**
 * Friends' posts, 20 a page: pulling the top down refreshes, reaching the end loads the next page.
 */
public class WeShopFriendDynamicView extends LinearLayout {

	private BaseActivity activity;
	private int page;
	private int pageCount;
	private ArrayList entries = new ArrayList();
	private FriendDynamicAdapter adapter;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	private final PagedListView list;
	private boolean loading;
	private float downY;
	private boolean pulling;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.wsf_list, this);
		list = (PagedListView) findViewById(R.id.wsf_list);
	}

	public void bindData(BaseActivity activity, FriendDynamicResult result) {
		this.activity = activity;
		page = result.paging.page;
		pageCount = result.paging.pageCount;
		// For example, page 3 of 3 sets lastPage, which stops further end-of-list loads.
		list.lastPage = page == pageCount;
		// The reply's own list becomes the entries and is handed to the adapter, so both share one
		// instance.
		entries = result.items;
		adapter = new FriendDynamicAdapter(this, activity, entries);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The end is reached when the first visible row plus the visible count equals the
				// total; for example 10 + 10 == 20. Checking total > 0 keeps an empty list from
				// triggering a load.
				if (total > 0 && first + visible == total && !loading && !list.lastPage) {
					loading = true;
					// The page is advanced before the task starts, so the task sees the next
					// page's number.
					page++;
					findViewById(R.id.wsf_loading).setVisibility(VISIBLE);
					new Thread(new DynamicLoadTask(WeShopFriendDynamicView.this)).start();
				}
			}
		});
		list.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				View header = findViewById(R.id.wsf_refreshing);
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					downY = e.getRawY();
					// A pull counts only when nothing is loading and the first row is at the top.
					pulling = !loading && list.getFirstVisiblePosition() == 0;
				} else if (e.getAction() == MotionEvent.ACTION_MOVE && pulling && e.getRawY() > downY) {
					header.setVisibility(VISIBLE);
				} else if (e.getAction() == MotionEvent.ACTION_UP && pulling) {
					pulling = false;
					// A release more than 150 pixels below the touch-down point refreshes. A
					// shorter pull only posts DynamicRefreshRunnable and starts no thread.
					if (e.getRawY() - downY > 150) {
						loading = true;
						new Thread(new DynamicRefreshTask(WeShopFriendDynamicView.this)).start();
					} else {
						handler.post(new DynamicRefreshRunnable(WeShopFriendDynamicView.this));
					}
				}
				// Returning false leaves the event to the list, so normal scrolling still works.
				return false;
			}
		});
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	/** The page index: set from a reply, or 1 after a refresh. */
	public static void setPage(WeShopFriendDynamicView v, int page) {
		v.page = page;
	}

	/** Replaces the entries. */
	public static void setEntries(WeShopFriendDynamicView v, ArrayList entries) {
		v.entries = entries;
	}

	public static int getPage(WeShopFriendDynamicView v) {
		return v.page;
	}

	public static void setPageCount(WeShopFriendDynamicView v, int count) {
		v.pageCount = count;
	}

	public static int getPageCount(WeShopFriendDynamicView v) {
		return v.pageCount;
	}

	public static PagedListView getListView(WeShopFriendDynamicView v) {
		return v.list;
	}

	public static ArrayList getEntries(WeShopFriendDynamicView v) {
		return v.entries;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}

	/** Ends a refresh or a load: the header and footer hide. */
	public static void finishLoading(WeShopFriendDynamicView v) {
		// Clearing the flag lets the next scroll-end or pull start a new load.
		v.loading = false;
		v.findViewById(R.id.wsf_refreshing).setVisibility(GONE);
		v.findViewById(R.id.wsf_loading).setVisibility(GONE);
	}

	public static Handler getUiHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

}
