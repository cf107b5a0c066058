/*
 * Touch handler that asks the image viewer's controller to show its controls on every touch, then
 * returns false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerTouchListener(ImageViewerActivity parent) {
		this.activity=parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controller.showControls();
		return false;
	}


}
