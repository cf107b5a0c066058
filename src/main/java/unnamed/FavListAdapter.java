/*
 * Adapts a list of FavoriteEntry objects for the detail page, each cell a bare TextView holding
 * the user's nickname.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2830256.view.WeShopDetailPageView;

import java.util.ArrayList;

/** The strip of users who favourited the item: one name a cell. */
public class FavListAdapter extends BaseAdapter {

	private final WeShopDetailPageView detailPage;
	private final ArrayList entries;

	public FavListAdapter(WeShopDetailPageView detailPage, ArrayList entries) {
		this.detailPage = detailPage;
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		// The user's id is the row id, so ids follow users rather than positions; the list must
		// hold only FavoriteEntry objects.
		return ((FavoriteEntry) entries.get(position)).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// New cells take the page's context; recycled cells are reused as they are.
		TextView cell = convertView == null ? new TextView(WeShopDetailPageView.getContext(detailPage))
		        : (TextView) convertView;
		cell.setText(((FavoriteEntry) entries.get(position)).nickname);
		return cell;
	}

}
