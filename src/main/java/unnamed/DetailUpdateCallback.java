/*
 * On reload, passes the detail view and its own activity to the static reload helper.
 */
package unnamed;

import cn.zhui.client2830256.view.CommodityDetailPageView;

public final class DetailUpdateCallback implements ReloadCallback {
	private CommodityDetailPageView detailView;
	public DetailUpdateCallback(CommodityDetailPageView detailView) {
		this.detailView=detailView;
	}
	@Override
	public final void onReload() {
		CommodityDetailPageView.reload(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
	}

}
