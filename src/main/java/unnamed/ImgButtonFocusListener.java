/*
 * On each focus change, finds the child TextView tagged "mText" and sets it to the yellow button
 * colour when focus arrives and to the white one when it leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ImgTxtButton;

/**
 * The attached view must contain a TextView tagged mText, because the listener finds it by that
 * tag.
 */
public final class ImgButtonFocusListener implements View.OnFocusChangeListener {

	public ImgButtonFocusListener(ImgTxtButton button) {
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.yellowbutton));
		else
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.whitebutton));
	}
}
