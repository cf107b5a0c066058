/*
 * Touch handler for the image viewer that shows the controls on every touch event and gives the
 * touched view focus on down and up events if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	public ImageViewerFocusTouchListener(ImageViewerActivity parent) {
		this.activity=parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controller.showControls();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
					v.requestFocus();
				break;
			default:
				break;
		}
		// Returning false leaves the event for the view's own handling.
		return false;
	}

}
