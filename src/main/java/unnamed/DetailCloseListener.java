/*
 * On a click, closes the activity that holds its DetailUiUpdater's detail view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

/** The close image: leaves the detail page. */
final class DetailCloseListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailCloseListener(DetailUiUpdater parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Ends the whole activity, not just this view.
		CommodityDetailPageView.getActivity(parent.detailView).finish();
	}
}
