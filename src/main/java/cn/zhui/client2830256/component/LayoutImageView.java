/*
 * Lays out a row of square thumbnails from a list of picture entries, loading each one through the
 * activity's image loader at the cell size. Each thumbnail gets a click listener chosen by its
 * slot index. All thumbnails share one Intent aimed at ImageViewerActivity, together with the
 * whole picture list. setImageResource can be called again, because it first drops the thumbnails
 * it showed before.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.ImageViewerActivity;
import unnamed.ApiClient;
import unnamed.LayoutImageSlot0Listener;
import unnamed.LayoutImageSlot1Listener;
import unnamed.LayoutImageSlot2Listener;
import unnamed.LayoutImageSlot3Listener;
import unnamed.LayoutImageSlot4Listener;
import unnamed.LayoutImageSlot5Listener;
import unnamed.LayoutImageSlot6Listener;
import unnamed.LayoutImageSlot7Listener;
import unnamed.LayoutImageSlot8Listener;
import unnamed.SourceEntry;

import java.util.ArrayList;

/** A row of up to 9 pictures of a post or a comment. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the pictures (SourceEntry), each a square of a fifth of the screen; a tap on one opens
	 * it in the picture viewer.
	 */
	public void setImageResource(BaseActivity activity, ArrayList pictures) {
		// Clearing first keeps a reused row from stacking the new pictures after the old ones.
		removeAllViews();
		// Each cell is a fifth of the screen width; for example, a 720-pixel-wide screen gives 144
		// x 144 cells.
		int size = activity.screenWidth / 5;
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// The loop stops after nine pictures even when the list holds more, and an empty list
		// leaves the row empty.
		for (int i = 0; i < pictures.size() && i < 9; i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LayoutParams(size, size));
			// The entry's url and the cell size go to buildUrl, and the loader gets the same size
			// with the activity's default image as placeholder.
			String url = ApiClient.buildUrl(activity, ((SourceEntry) pictures.get(i)).url, size, size);
			activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, size, size, null, 0);
			image.setOnClickListener(slotListener(i, intent, pictures, activity));
		}
	}

	/** The listener that opens picture i of the list. */
	private OnClickListener slotListener(int i, Intent intent, ArrayList pictures, BaseActivity activity) {
		// Indexes 0 to 7 each get their own listener class, and every other index falls to the
		// slot 8 listener. Because the loop stops at nine pictures, only index 8 ever reaches it.
		switch (i) {
		case 0:
			return new LayoutImageSlot0Listener(this, intent, pictures, activity);
		case 1:
			return new LayoutImageSlot1Listener(this, intent, pictures, activity);
		case 2:
			return new LayoutImageSlot2Listener(this, intent, pictures, activity);
		case 3:
			return new LayoutImageSlot3Listener(this, intent, pictures, activity);
		case 4:
			return new LayoutImageSlot4Listener(this, intent, pictures, activity);
		case 5:
			return new LayoutImageSlot5Listener(this, intent, pictures, activity);
		case 6:
			return new LayoutImageSlot6Listener(this, intent, pictures, activity);
		case 7:
			return new LayoutImageSlot7Listener(this, intent, pictures, activity);
		default:
			return new LayoutImageSlot8Listener(this, intent, pictures, activity);
		}
	}

}
