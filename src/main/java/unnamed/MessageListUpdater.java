/*
 * Runnable that finishes a message page load. It hides the loading view and, when the page has
 * items, appends them to the view's item list. The first page creates a MessageListAdapter over
 * that list and sets it on the list view. Later pages only notify the existing adapter, which
 * reads the same list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListUpdater implements Runnable {
	private WeShopMessageLastListView listView;

	public MessageListUpdater(WeShopMessageLastListView view)
	{
		this.listView = view;
	}
	
	public final void run() {
		WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.GONE);
		// An empty page leaves the list and adapter untouched, so if the first page is empty no
		// adapter is created.
		if (WeShopMessageLastListView.getListResult(this.listView).items.size() > 0) {
			Iterator localIterator = WeShopMessageLastListView.getListResult(this.listView).items.iterator();
			while (localIterator.hasNext()) {
				ListItem localListItem = (ListItem)localIterator.next();
				WeShopMessageLastListView.getItems(this.listView).add(localListItem);
			}
			// Later pages only refresh the existing adapter; the first page creates it
			if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
				WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
			else {
				WeShopMessageLastListView.setMessageAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getInnerItem(this.listView), WeShopMessageLastListView.getItems(this.listView)));
				WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
			}
		}
	}
}
