package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

/** The second button: launches the option action stored on the view. */
final class DetailOptionButtonListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailOptionButtonListener(DetailUiUpdater parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(parent.activity, CommodityDetailPageView.getOptionAction(parent.detailView), null);
	}
}
