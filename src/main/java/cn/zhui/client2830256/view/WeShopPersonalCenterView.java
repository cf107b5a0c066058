/*
 * Shows one shop user's home page with two paged lists. The constructor only inflates the layout
 * and finds the two lists. bind must then be called, since it sets the activity, shop and progress
 * dialog that the listeners and several accessors rely on. bind fills the header, wires the
 * follow, message, tip and tab clicks, and starts the first page of both lists on worker threads.
 * Scrolling to the end of a list loads its next page. Static accessors expose the page counters,
 * item lists and adapters to the task objects given this view.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.PagedListView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.HideViewTask;
import unnamed.HomePageResult;
import unnamed.LoadCountTask;
import unnamed.LoadListTask;
import unnamed.LoadOtherListTask;
import unnamed.LoadingDialog;
import unnamed.PersonalListAdapter;
import unnamed.SendMessageTask;
import unnamed.UserInfoData;
import unnamed.ViewRefreshRunnable;
import unnamed.ViewRefreshTask;

import java.util.ArrayList;
import java.util.List;

/** A user's home page: avatar, fans and follow, a message button, its posts and its shares. */
public class WeShopPersonalCenterView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that builds the
	 * view.
	 */
	private final Handler handler = new Handler();
	private HomePageResult.ShopInfo shop;
	private Dialog progress;
	private int listPage;
	private int listPageCount;
	private int otherListPage = 1;
	private int otherListPageCount;
	private HomePageResult listResult;
	private List items = new ArrayList();
	private List otherItems = new ArrayList();
	private PersonalListAdapter adapter;
	private PersonalListAdapter otherAdapter;
	/**
	 * Set by reload before its thread starts; a started thread sees writes made before start.
	 */
	private boolean reloading;
	private final PagedListView list;
	private final PagedListView otherList;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.wsp_center, this);
		list = (PagedListView) findViewById(R.id.wsp_list);
		otherList = (PagedListView) findViewById(R.id.wsp_other_list);
	}

	public void bind(final BaseActivity activity, ActionItem item, HomePageResult result) {
		this.activity = activity;
		this.shop = result.shop;
		// Created here, not in the constructor, so getProgressDialog returns null until bind runs.
		progress = LoadingDialog.create(activity);
		// 70 dip converted to pixels is used for both the requested image size and the view's
		// target size.
		int size = DensityUtil.dipToPx(activity, 70);
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, shop.user.avatarUrl, size, size),
		        (ImageView) findViewById(R.id.wsp_avatar), activity.defaultAvatar, size, size, null, 0);
		((TextView) findViewById(R.id.wsp_name)).setText(shop.user.name);
		getFansText(this).setText(activity.getString(R.string.fans) + " " + shop.fansCount);
		getFollowButton(this).setText(shop.followed ? R.string.followed : R.string.follow);
		getFollowButton(this).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Only an unfollowed user triggers the task; tapping once followed does nothing
				// here.
				if (!shop.followed) {
					new Thread(new LoadCountTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		findViewById(R.id.wsp_message).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem open = new ActionItem();
				open.actionType = 240;
				// The parameter carries the shown user's uid after a leading &.
				open.actionParam = "&toUID=" + shop.user.uid;
				open.keepHistory = true;
				new SendMessageTask(activity, open, 1, null, null, null).execute();
			}
		});
		getTipView(this).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				handler.post(new ViewRefreshTask(WeShopPersonalCenterView.this));
			}
		});
		// HideViewTask runs five seconds after bind on this view's handler.
		handler.postDelayed(new HideViewTask(this), 5000);
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
				// Any activity result, whatever its codes, schedules a ViewRefreshRunnable.
				handler.post(new ViewRefreshRunnable(WeShopPersonalCenterView.this));
			}
		});
		findViewById(R.id.wsp_tab_posts).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showTab(false);
			}
		});
		findViewById(R.id.wsp_tab_other).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showTab(true);
			}
		});
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads the next page only when rows exist, the last row is on screen, the list is
				// not flagged as on its last page, and no load is in progress. With first 10,
				// visible 5 and total 15, page listPage+1 starts, while the open progress dialog
				// blocks repeats during the same scroll.
				if (total > 0 && first + visible == total && !list.lastPage && !progress.isShowing()) {
					// Raised before the thread starts, so getListPage returns the new page from
					// then on.
					listPage++;
					progress.show();
					new Thread(new LoadListTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		otherList.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The same guard for the second list, with its own page counter and last-page
				// flag. Both lists share one progress dialog, so a load in either blocks paging in
				// the other.
				if (total > 0 && first + visible == total && !otherList.lastPage && !progress.isShowing()) {
					otherListPage++;
					progress.show();
					new Thread(new LoadOtherListTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		// One dialog covers both first loads started below.
		progress.show();
		// Reset to page 1 for the posts list; otherListPage already starts at 1 from its field.
		listPage = 1;
		new Thread(new LoadListTask(this)).start();
		new Thread(new LoadOtherListTask(this)).start();
	}

	private void showTab(boolean other) {
		list.setVisibility(other ? GONE : VISIBLE);
		otherList.setVisibility(other ? VISIBLE : GONE);
		// The empty view shows when the selected tab's list, whichever object items or otherItems
		// holds now, has no items.
		getEmptyView(this).setVisibility((other ? otherItems : items).size() > 0 ? GONE : VISIBLE);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static HomePageResult.ShopInfo getShopInfo(WeShopPersonalCenterView v) {
		return v.shop;
	}

	public static UserInfoData.User getUserInfo(WeShopPersonalCenterView v) {
		return v.shop.user;
	}

	public static TextView getFansText(WeShopPersonalCenterView v) {
		// Each call looks the view up by id again; no reference is kept.
		return (TextView) v.findViewById(R.id.wsp_fans);
	}

	public static TextView getFollowButton(WeShopPersonalCenterView v) {
		return (TextView) v.findViewById(R.id.wsp_follow);
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView v) {
		return v.progress;
	}

	public static int getListPage(WeShopPersonalCenterView v) {
		return v.listPage;
	}

	public static void setListPage(WeShopPersonalCenterView v, int page) {
		v.listPage = page;
	}

	public static int getListPageCount(WeShopPersonalCenterView v) {
		return v.listPageCount;
	}

	public static void setListPageCount(WeShopPersonalCenterView v, int count) {
		v.listPageCount = count;
	}

	public static PagedListView getListView(WeShopPersonalCenterView v) {
		return v.list;
	}

	public static void setListResult(WeShopPersonalCenterView v, HomePageResult result) {
		v.listResult = result;
	}

	public static List getItems(WeShopPersonalCenterView v) {
		return v.items;
	}

	public static void setItems(WeShopPersonalCenterView v, List items) {
		v.items = items;
	}

	public static PersonalListAdapter getAdapter(WeShopPersonalCenterView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopPersonalCenterView v, PersonalListAdapter adapter) {
		v.adapter = adapter;
	}

	public static boolean isReloading(WeShopPersonalCenterView v) {
		return v.reloading;
	}

	public static void setReloading(WeShopPersonalCenterView v, boolean reloading) {
		v.reloading = reloading;
	}

	public static View getEmptyView(WeShopPersonalCenterView v) {
		return v.findViewById(R.id.wsp_empty);
	}

	public static View getTipView(WeShopPersonalCenterView v) {
		return v.findViewById(R.id.wsp_tip);
	}

	/** Loads the posts again from page 1 into the adapter in place. */
	public static void reload(WeShopPersonalCenterView v) {
		// The flag is raised and the page reset to 1 before the thread starts, so both writes are
		// visible inside the started thread.
		v.reloading = true;
		v.listPage = 1;
		v.progress.show();
		new Thread(new LoadListTask(v)).start();
	}

	// the second list (kid=3) with its own page counter

	public static int getOtherListPage(WeShopPersonalCenterView v) {
		return v.otherListPage;
	}

	public static void setOtherListPage(WeShopPersonalCenterView v, int page) {
		v.otherListPage = page;
	}

	public static void setOtherListPageCount(WeShopPersonalCenterView v, int count) {
		v.otherListPageCount = count;
	}

	public static int getOtherListPageCount(WeShopPersonalCenterView v) {
		return v.otherListPageCount;
	}

	public static PagedListView getOtherListView(WeShopPersonalCenterView v) {
		return v.otherList;
	}

	public static List getOtherItems(WeShopPersonalCenterView v) {
		return v.otherItems;
	}

	public static PersonalListAdapter getOtherAdapter(WeShopPersonalCenterView v) {
		return v.otherAdapter;
	}

	public static void setOtherAdapter(WeShopPersonalCenterView v, PersonalListAdapter adapter) {
		v.otherAdapter = adapter;
	}

}
