/*
 * Gives press feedback on an image-text button: the TextView tagged "mText" turns yellow on
 * touch-down and white on touch-up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ImgTxtButton;

public final class ImgButtonTouchHandler implements View.OnTouchListener {

	public ImgButtonTouchHandler(ImgTxtButton button) {
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.yellowbutton));
		else if (event.getAction() == MotionEvent.ACTION_UP)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.whitebutton));
		// Returning false leaves the event unconsumed, so the button's normal touch and click
		// handling still runs.
		return false;
	}
}
