/*
 * Keeps an int quantity, starting at 1, shown in a numeric text field between "-" and "+" buttons.
 * Button clicks go through change, which redraws the field and notifies the listener. Typed text
 * is picked up by the text watcher, and setCount redraws without notifying. The setting flag marks
 * text updates made in code, so the watcher does not report them a second time.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.PriceListener;

/**
 * A quantity control: "-" and "+" step between 1 and the maximum, or a number is typed in. Each
 * change is told to the listener.
 */
public class MyRange extends LinearLayout {

	private EditText valueText;
	private int value = 1;
	private int max = Integer.MAX_VALUE;
	private PriceListener listener;
	/**
	 * True only inside show, while the field's text is being replaced in code.
	 */
	private boolean setting;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		valueText = new EditText(context);
		valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
		valueText.setMinEms(3);
		valueText.setGravity(Gravity.CENTER);
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(valueText);
		addView(plus);
		minus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// At 1 this keeps the value at 1 but still notifies the listener with 1.
				change(Math.max(1, value - 1));
			}
		});
		plus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// For example, with max 5 and value 5, "+" leaves the value at 5 and notifies the
				// listener with 5.
				change(Math.min(max, value + 1));
			}
		});
		valueText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Only one to eight characters are parsed, so the number stays below 100,000,000
				// and fits an int. An empty field, or one with nine or more characters, keeps the
				// old value and tells no one.
				if (!setting && s.length() > 0 && s.length() < 9) {
					value = Integer.parseInt(s.toString());
					if (listener != null) {
						listener.onQuantityChange(value);
					}
				}
			}
		});
		show();
	}

	void change(int count) {
		value = count;
		show();
		if (listener != null) {
			listener.onQuantityChange(value);
		}
	}

	private void show() {
		setting = true;
		valueText.setText(String.valueOf(value));
		setting = false;
	}

	/**
	 * Unlike change, this neither notifies the listener nor applies max.
	 */
	public void setCount(int count) {
		value = count;
		show();
	}

	/**
	 * Only the "+" button reads max; a smaller max does not lower the current value.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public int getValue() {
		return value;
	}

	public void setOnChange(PriceListener listener) {
		this.listener = listener;
	}

}
