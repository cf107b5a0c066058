/*
 * Runs the tapped list entry's action and, for some action kinds, removes the entry from the list
 * view's items. It then binds a fresh CListAdapter so the list shows the removal.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListView;

final class CListItemRemoveListener implements View.OnClickListener {
	private CListAdapter adapter;
	private ActionItem item;
	private PictureItem entry;

	CListItemRemoveListener(CListAdapter adapter,
			ActionItem item, PictureItem entry) {
		this.adapter=adapter;
		this.item = item;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(adapter.activity, this.item, null);
		// The entry is removed when actionType is 402, or when mode is 1 and target is 4 together;
		// mode 1 with any other target keeps it.
		if ((this.item.actionType == 402)
				|| ((this.item.mode == 1) && (this.item.target == 4))) {
			CListView.getItems(adapter.listView).remove(this.entry);
			CListView
					.getListView(adapter.listView)
					.setAdapter(
							new CListAdapter(adapter.listView, adapter.activity, CListView.getCurrentItem(adapter.listView), CListView.getItems(adapter.listView)));
		}
	}
}
