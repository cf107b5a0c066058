package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The gallery of a gallery module. */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
