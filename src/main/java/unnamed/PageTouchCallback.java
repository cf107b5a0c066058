package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a module page. */
public interface PageTouchCallback {

	void onPageTouch(MotionEvent event);

}
