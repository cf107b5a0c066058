/*
 * Click handler that toggles the image viewer's controls through its controller on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public ImageViewerClickListener(ImageViewerActivity parent) {
		this.activity=parent;
	}

	@Override
	public final void onClick(View v) {
		this.activity.controller.toggleControls();
	}

}
