package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The framed cover image of a book module. */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
