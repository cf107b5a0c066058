/*
 * List adapter over ListItem conversations that binds avatar, name, content, time and unread count
 * into wsm_last_item rows. Tapping a row builds an ActionItem of type 240 addressed to that item's
 * uid and runs it through SendMessageTask, together with the activity and the InnerItem given at
 * construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopMessageLastListView;

import java.util.List;

/** One row per conversation; a tap opens it for a result, so that coming back reloads the list. */
public final class MessageListAdapter extends BaseAdapter {

	final WeShopMessageLastListView listView;
	final BaseActivity activity;
	private InnerItem inner;
	private List items;

	public MessageListAdapter(WeShopMessageLastListView listView, BaseActivity activity, InnerItem inner,
	        List items) {
		this.listView = listView;
		this.activity = activity;
		this.inner = inner;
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

	public View getView(int position, View view, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; every field below is set again,
		// so a reused row keeps nothing from its last item.
		if (view == null) {
			view = View.inflate(activity, R.layout.wsm_last_item, null);
		}
		final ListItem item = (ListItem) items.get(position);
		// The same pixel size is used both for the URL's requested size and for the loader's width
		// and height, with the activity's default avatar as fallback.
		int size = DensityUtil.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, item.avatarUrl, size, size),
		        (ImageView) view.findViewById(R.id.wsm_last_avatar), activity.defaultAvatar, size, size, null, 0);
		((TextView) view.findViewById(R.id.wsm_last_name)).setText(item.name);
		((TextView) view.findViewById(R.id.wsm_last_content)).setText(item.content);
		((TextView) view.findViewById(R.id.wsm_last_time)).setText(item.time);
		TextView unread = (TextView) view.findViewById(R.id.wsm_last_unread);
		// The badge is hidden when the count is zero or less, but its text is still set.
		unread.setVisibility(item.unread > 0 ? View.VISIBLE : View.GONE);
		// Concatenating with an empty string turns the int into text, e.g. 3 becomes "3".
		unread.setText("" + item.unread);
		// A new listener is attached on each bind, replacing the one a recycled view carried; item
		// is final, so the listener keeps this row's conversation.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem open = new ActionItem();
				open.actionType = 240;
				// For uid 42 the parameter string is "&toUID=42".
				open.actionParam = "&toUID=" + item.uid;
				open.keepHistory = true;
				new SendMessageTask(activity, open, 1, inner, null, null).execute();
			}
		});
		return view;
	}

}
