package cn.zhui.client2830256.component;

import android.content.Context;
import android.widget.ImageView;

/** A cell of a picture grid; focusable cells can be chosen with the D-pad. */
public class MyGridImageView extends ImageView {

	public MyGridImageView(Context context, boolean focusable) {
		super(context);
		setFocusable(focusable);
	}

}
