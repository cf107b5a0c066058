/*
 * On load, hands the detail view's stored response to its activity's onDataLoaded; it fetches
 * nothing itself.
 */
package unnamed;

import cn.zhui.client2830256.view.CommodityDetailPageView;

public final class DetailLoadCallback implements LoadCallback {
	private CommodityDetailPageView detailView;
	public DetailLoadCallback(CommodityDetailPageView detailView) {
		this.detailView=detailView;
		
	}
	@Override
	public final void onLoad() {
		CommodityDetailPageView.getActivity(this.detailView).onDataLoaded(CommodityDetailPageView.getResponse(detailView));
	}

}
