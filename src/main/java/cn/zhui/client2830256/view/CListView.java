/*
 * Shows a header list of categories above a list of entries. showList stores a fetched
 * FavListResult, marks the category whose actionParam matches the shown item, and sets fresh
 * adapters on both lists. refresh fetches the current item's list on a new thread with
 * ApiClient.fetchFavList and posts the outcome back to the UI thread. There a success calls
 * showList and a failure shows the status message.
 */
package cn.zhui.client2830256.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.FavListResult;
import unnamed.ItemLauncher;
import unnamed.ListItemAdapter;

import java.util.ArrayList;

/** A list of entries (favourites) under a list of categories; a category tap lists its entries. */
public class CListView extends LinearLayout {

	/**
	 * Null until the first showList.
	 */
	private BaseActivity activity;
	private ActionItem current;
	private ArrayList categories = new ArrayList();
	private ArrayList items = new ArrayList();
	private int selected;
	private ListView header;
	private ListView list;

	public CListView(Context context) {
		super(context);
		inflate(context, R.layout.clist_list, this);
		header = (ListView) findViewById(R.id.clist_list_header);
		list = (ListView) findViewById(R.id.clist_list);
	}

	/** Shows the list that was fetched for the item. */
	public void showList(BaseActivity activity, ActionItem item, FavListResult result) {
		this.activity = activity;
		current = item;
		categories = result.categories;
		items = result.items;
		selected = 0;
		// The loop does not stop at the first match, so the last matching category wins: params a,
		// b, b with item b select index 2, and no match keeps 0.
		for (int i = 0; i < categories.size(); i++) {
			if (((ActionItem) categories.get(i)).actionParam.equals(item.actionParam)) {
				selected = i;
			}
		}
		header.setAdapter(new ListItemAdapter(this, activity, categories));
		list.setAdapter(new CListAdapter(this, activity, current, items));
	}

	public static ArrayList getItems(CListView v) {
		return v.items;
	}

	public static ListView getListView(CListView v) {
		return v.list;
	}

	public static ActionItem getCurrentItem(CListView v) {
		return v.current;
	}

	public static int getSelectedPosition(CListView v) {
		return v.selected;
	}

	public static void setCurrentItem(CListView v, ActionItem item) {
		v.current = item;
	}

	/** Fetches the current item's list and shows it; a failed reply's message shows over the list. */
	public static void refresh(final CListView v, final BaseActivity activity) {
		// The item is captured before the thread starts, so a setCurrentItem during the fetch does
		// not change which item the result is shown for.
		final ActionItem item = v.current;
		new Thread(new Runnable() {
			public void run() {
				try {
					final FavListResult result = ApiClient.fetchFavList(activity, item);
					// post runs the block on the UI thread, where the adapters may be set.
					v.post(new Runnable() {
						public void run() {
							if (result.status.success) {
								v.showList(activity, item, result);
							} else {
								ItemLauncher.showMessage(activity, result.status.message, result.status);
							}
						}
					});
				} catch (Exception e) {
					// A thrown exception is only logged; the list keeps what it showed.
					ApiClient.log("CListView", "refresh: " + e);
				}
			}
		}).start();
	}

}
