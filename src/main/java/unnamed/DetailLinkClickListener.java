/*
 * Launches the link action the detail view currently holds when the link section is tapped,
 * passing null as the extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailLinkClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailLinkClickListener(DetailUiUpdater parent) {
		this.parent=parent;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(this.parent.activity, CommodityDetailPageView.getLinkAction(this.parent.detailView), null);
	}
}
