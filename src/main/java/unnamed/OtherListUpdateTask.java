/*
 * Runnable that applies one loaded page of the second list to the personal center view. It records
 * the paging, closes the progress dialog, merges the page's items, then creates or refreshes the
 * adapter and updates the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

/** The second list's page is in: page 1 replaces its rows, later pages are appended. */
final class OtherListUpdateTask implements Runnable {

	private LoadOtherListTask task;
	private HomePageResult result;

	OtherListUpdateTask(LoadOtherListTask task, HomePageResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		WeShopPersonalCenterView v = task.view;
		WeShopPersonalCenterView.setOtherListPage(v, result.paging.page);
		WeShopPersonalCenterView.setOtherListPageCount(v, result.paging.pageCount);
		// Only the page equal to pageCount counts as last: page 3 of 3 sets lastPage true, page 2
		// of 3 sets it false.
		WeShopPersonalCenterView.getOtherListView(v).lastPage = result.paging.page == result.paging.pageCount;
		WeShopPersonalCenterView.getProgressDialog(v).dismiss();
		// Page 1 clears the earlier rows so a reload does not duplicate them; later pages are
		// appended.
		if (result.paging.page == 1) {
			WeShopPersonalCenterView.getOtherItems(v).clear();
		}
		WeShopPersonalCenterView.getOtherItems(v).addAll(result.items);
		// The adapter is created for the first page that arrives and reused after that; it wraps
		// the same items list, so notifyDataSetChanged is enough.
		if (WeShopPersonalCenterView.getOtherAdapter(v) == null) {
			WeShopPersonalCenterView.setOtherAdapter(v, new PersonalListAdapter(v, WeShopPersonalCenterView.getActivity(v),
			        WeShopPersonalCenterView.getOtherItems(v)));
			WeShopPersonalCenterView.getOtherListView(v).setAdapter(WeShopPersonalCenterView.getOtherAdapter(v));
		} else {
			WeShopPersonalCenterView.getOtherAdapter(v).notifyDataSetChanged();
		}
		// The empty view is updated only while this list is visible; otherwise it is left as it
		// is.
		if (WeShopPersonalCenterView.getOtherListView(v).getVisibility() == View.VISIBLE) {
			WeShopPersonalCenterView.getEmptyView(v).setVisibility(
			        WeShopPersonalCenterView.getOtherItems(v).size() > 0 ? View.GONE : View.VISIBLE);
		}
	}

}
