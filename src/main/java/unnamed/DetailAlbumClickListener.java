/*
 * Opens AlbumActivity from the detail view's activity, passing the view's picture URL array as
 * "piclist" and an "isExtends" flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.AlbumActivity;
import cn.zhui.client2830256.view.CommodityDetailPageView;

final class DetailAlbumClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	DetailAlbumClickListener(DetailUiUpdater parent) {
		this.parent=parent;
		
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.parent.detailView),
				AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The array is read from the view at click time, so it is whatever the last UI update
		// stored.
		intent.putExtra("piclist", CommodityDetailPageView.getPictureUrls(this.parent.detailView));
		CommodityDetailPageView.getActivity(this.parent.detailView).startActivity(intent);
	}
}
