package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceListener;

/** A quantity control: minus, the count, plus; from 1 up to the maximum. */
public class MyRange extends LinearLayout {

	private final TextView countView;
	private int count = 1;
	private int max = Integer.MAX_VALUE;
	private PriceListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		countView = new TextView(context);
		countView.setPadding(12, 0, 12, 0);
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(countView);
		addView(plus);
		minus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				step(-1);
			}
		});
		plus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				step(1);
			}
		});
		setCount(1);
	}

	private void step(int by) {
		if (count + by >= 1 && count + by <= max) {
			setCount(count + by);
			if (listener != null) {
				listener.onQuantityChange(count);
			}
		}
	}

	public void setCount(int count) {
		this.count = count;
		countView.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(PriceListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return count;
	}

}
