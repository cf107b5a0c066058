package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2830256.BaseActivity;
import unnamed.ApiClient;

import java.util.ArrayList;

/** A row of up to 9 pictures of a post or a comment. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the pictures at the URLs, each a square of a fifth of the screen. */
	public void setImageResource(BaseActivity activity, ArrayList pictures) {
		removeAllViews();
		int size = activity.screenWidth / 5;
		for (int i = 0; i < pictures.size() && i < 9; i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LayoutParams(size, size));
			String url = ApiClient.buildUrl(activity, String.valueOf(pictures.get(i)), size, size);
			activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, size, size, null, 0);
		}
	}

}
