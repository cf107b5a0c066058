/*
 * Gesture callbacks for a LayoutRelative: they mark it as dragging on touch-down and report
 * whether a scroll is a nearly flat rightward swipe, both only while the layout is enabled and
 * active.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2830256.component.LayoutRelative;

public final class LayoutSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;
	
	public LayoutSwipeGestureListener(LayoutRelative layout) {

		this.layout = layout;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		if (this.layout.enabled && this.layout.active)
			LayoutRelative.setDragging(this.layout, true);
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent prevEvent, MotionEvent currentEvent, float distanceX,
			float distanceY) {
		boolean retVal = false;
		// A missing event yields false, so the scroll is not claimed.
		if ((prevEvent == null) || (currentEvent == null)) return retVal;
		
		// Example: moving from (100, 50) to (140, 53) gives an x change of -40 and a y gap of 3,
		// so the swipe is claimed; a y gap of 6 or more is not.
		if (this.layout.enabled && this.layout.active) {
			if (!LayoutRelative.isDragging(layout) && LayoutRelative.getHandler(layout) != null) {
				LayoutRelative.getHandler(layout);
			}
			// Only a nearly horizontal swipe to the right is claimed
			if (prevEvent.getX() - currentEvent.getX() < 0 && (Math.abs(prevEvent.getY() - currentEvent.getY()) < 6))
				retVal = true;	
		}
		return retVal;
	}
}
