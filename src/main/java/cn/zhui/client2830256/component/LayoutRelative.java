package cn.zhui.client2830256.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The container pages are embedded into. */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

}
