/*
 * Launches the product action stored on the detail view when the first button is tapped; the
 * action is read from the view at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailFirstButtonListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailFirstButtonListener(DetailUiUpdater parent) {
		this.parent=parent;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(this.parent.activity,
				CommodityDetailPageView.getProductAction(this.parent.detailView), null);
	}
}
