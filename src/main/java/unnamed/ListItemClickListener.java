/*
 * Makes the tapped entry the list view's current item, then refreshes the list with the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListView;

final class ListItemClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private ActionItem item;

	ListItemClickListener(ListItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;

	}

	@Override
	public final void onClick(View v) {

		CListView.setCurrentItem(this.adapter.listView, this.item);
		CListView.refresh(this.adapter.listView, this.adapter.activity);
	}
}
