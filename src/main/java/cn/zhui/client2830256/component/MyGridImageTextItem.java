package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridItemFocusListener;

/** An icon-and-text cell of a grid module; its background shows focus. */
public class MyGridImageTextItem extends LinearLayout {

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}

}
