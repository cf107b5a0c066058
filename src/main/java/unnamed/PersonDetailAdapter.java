/*
 * Feeds a list of ActionItems to a list view as padded text rows, each opening its item through
 * LaunchClickListener when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.PersonDetailPageView;

import java.util.ArrayList;

/** A person's items (actions) by title; a tap opens the item. */
final class PersonDetailAdapter extends BaseAdapter {
	private final BaseActivity activity;
	/**
	 * The list is untyped, and getView casts every element to ActionItem, so any other element
	 * fails there.
	 */
	private final ArrayList items;

	PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; the click listener is set again every time, so
		// a reused row opens its new item.
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		ActionItem item = (ActionItem) items.get(position);
		view.setPadding(8, 16, 8, 16);
		view.setText(item.title);
		view.setOnClickListener(new LaunchClickListener(activity, item));
		return view;
	}
}
