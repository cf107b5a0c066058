/*
 * Fills a CListView: each row shows the entry's title, a 48 by 48 image from the activity's image
 * loader, and one button per action. Each button's click goes to a CListItemRemoveListener that
 * holds this adapter, that action and the entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ImgTxtButton;
import cn.zhui.client2830256.view.CListView;

import java.util.ArrayList;

/** The entries of a CListView: image, title and a button for each of the entry's actions. */
public class CListAdapter extends BaseAdapter {

	final CListView listView;
	final BaseActivity activity;
	/**
	 * Holds PictureItem objects; getView casts each one, so any other type throws
	 * ClassCastException.
	 */
	private ArrayList items;

	/**
	 * The current argument is not kept.
	 */
	public CListAdapter(CListView listView, BaseActivity activity, ActionItem current, ArrayList items) {
		this.listView = listView;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureItem entry = (PictureItem) items.get(position);
		// convertView is ignored, so each call builds a fresh row; buttons are never added on top
		// of an old row's buttons.
		View v = LayoutInflater.from(activity).inflate(R.layout.clist_entry, null);
		((TextView) v.findViewById(R.id.clist_entry_title)).setText(entry.title);
		// The same 48 by 48 size is used for the request URL and for the loader.
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, entry.imageUrl, 48, 48),
		        (ImageView) v.findViewById(R.id.clist_entry_image), activity.defaultImage, 48, 48, null, 0);
		LinearLayout actions = (LinearLayout) v.findViewById(R.id.clist_entry_actions);
		// The actions are ActionItem objects; an entry with none leaves the actions layout empty.
		for (Object o : entry.actions) {
			ImgTxtButton button = new ImgTxtButton(activity, ((ActionItem) o).title);
			button.setOnClickListener(new CListItemRemoveListener(this, (ActionItem) o, entry));
			actions.addView(button);
		}
		return v;
	}

}
