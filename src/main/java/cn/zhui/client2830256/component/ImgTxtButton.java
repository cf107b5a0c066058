/*
 * A centered, clickable and focusable bar holding one TextView tagged "mText", either built in
 * code with a given text or inflated from layout XML with empty text. Each constructor attaches
 * its own focus and touch handlers, and getText reaches the label through its tag.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import unnamed.ImgButtonFocusHandler;
import unnamed.ImgButtonFocusListener;
import unnamed.ImgButtonTouchHandler;
import unnamed.ImgButtonTouchListener;

/** A button whose text (tagged "mText") turns yellow while it is focused or pressed. */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context, String text) {
		super(context);
		addText(context, text);
		setOnFocusChangeListener(new ImgButtonFocusHandler(this));
		setOnTouchListener(new ImgButtonTouchHandler(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		addText(context, "");
		setOnFocusChangeListener(new ImgButtonFocusListener(this));
		setOnTouchListener(new ImgButtonTouchListener(this));
	}

	/**
	 * The padding values are raw pixels, not dp. getText finds the label only through this tag, so
	 * the tag must stay "mText".
	 */
	private void addText(Context context, String text) {
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		setBackgroundColor(getResources().getColor(R.color.darker));
		TextView t = new TextView(context);
		t.setTag("mText");
		t.setText(text);
		t.setPadding(16, 8, 16, 8);
		t.setTextColor(getResources().getColor(R.color.whitebutton));
		addView(t);
	}

	public CharSequence getText() {
		return ((TextView) findViewWithTag("mText")).getText();
	}

}
