package cn.zhui.client2830256.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutSwipeGestureListener;

/**
 * The root of a screen's page. While enabled (the screen has a panel) and active (the panel is
 * closed) it watches for a rightward swipe; it ignores touches while not touchable (a gallery of
 * the page is being dragged).
 */
public class LayoutRelative extends RelativeLayout {

	public boolean enabled = true;
	public boolean active = true;
	private boolean dragging;
	private boolean touchable = true;
	private Handler handler = new Handler(Looper.getMainLooper());
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public boolean isTouchable() {
		return touchable;
	}

	/** A claimed swipe is taken from the children and slides the screen's panel open. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			dragging = false;
		}
		if (touchable && detector.onTouchEvent(ev)) {
			((cn.zhui.client2830256.BaseActivity) getContext()).togglePanel();
			return true;
		}
		return false;
	}

	public static void setDragging(LayoutRelative l, boolean dragging) {
		l.dragging = dragging;
	}

	public static boolean isDragging(LayoutRelative l) {
		return l.dragging;
	}

	public static Handler getHandler(LayoutRelative l) {
		return l.handler;
	}

}
