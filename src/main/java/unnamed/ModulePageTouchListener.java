/*
 * On every page touch, resets the activity's idle timer and makes the activity's root view
 * untouchable while the page layout reports it is locked, or touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.ModulePageLayout;

public final class ModulePageTouchListener implements PageTouchCallback {

	private BaseActivity activity;
	private ModulePageLayout pageLayout;
	
	public ModulePageTouchListener(ModulePageLayout pageLayout, BaseActivity activity) {

		this.pageLayout = pageLayout;
		this.activity = activity;
	}

	@Override
	public final void onPageTouch(MotionEvent event) {
		activity.resetIdleTimer();
		if (ModulePageLayout.isLocked(pageLayout))
			activity.rootView.setTouchable(false);
		else
			activity.rootView.setTouchable(true);
	}

}
