package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {

	private GalleryModuleView owner;

	GalleryTouchListener(GalleryModuleView galleryView, ModulePageLayout pageLayout) {
		owner = galleryView;
	}

	/**
	 * Touch flag stays true from down through move until up or cancel. Returns false so the gallery
	 * still scrolls and selects normally.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getTouchFlags(owner.pageLayout).set(owner.index, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.getTouchFlags(owner.pageLayout).set(owner.index, false);
		}
		
		return false;
	}
}
