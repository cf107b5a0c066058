package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

/** The shop section: launches the shop action stored on the view. */
final class DetailShopClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailShopClickListener(DetailUiUpdater parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(parent.activity, CommodityDetailPageView.getShopAction(parent.detailView), null);
	}
}
