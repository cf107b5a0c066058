/*
 * Gives press feedback by finding the TextView tagged "mText" in the touched view and colouring it
 * yellow on finger down and white on finger up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ImgTxtButton;

public final class ImgButtonTouchListener implements View.OnTouchListener {

	public ImgButtonTouchListener(ImgTxtButton button) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.yellowbutton));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.whitebutton));
		}
		// The event is not consumed, so the view's own click handling still receives the touch
		// sequence.
		return false;
	}
}
