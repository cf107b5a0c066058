/*
 * Holds the tab's MessageItem rows, seeded with one LoadMoreItem carrying the given label, and
 * draws each row as a single padded TextView, reusing a recycled view when one is offered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The rows of one tab of a post: its messages, then a "load more" row while pages remain. */
public class WeiboTabAdapter extends BaseAdapter {

	public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
	private final Context context;

	public WeiboTabAdapter(Context context, String loadMore) {
		this.context = context;
		items.add(new LoadMoreItem(loadMore));
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when rows are inserted before it.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
		MessageItem item = items.get(position);
		view.setPadding(8, 12, 8, 12);
		// The load-more row shows only its label; a message reads author, colon, text, two spaces
		// and time, e.g. author A, text hi, time 10:00 gives "A: hi  10:00".
		view.setText(item instanceof LoadMoreItem ? item.text : item.author + ": " + item.text + "  " + item.time);
		return view;
	}

}
