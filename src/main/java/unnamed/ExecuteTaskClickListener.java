/*
 * Click handler for the save-image menu row that starts a new ImageDownloadTask on each click,
 * using the URL that ImageViewerActivity.getImageUrl returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.ImageViewerActivity;

final class ExecuteTaskClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	ExecuteTaskClickListener(MenuAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View v) {
		new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
	}
}
