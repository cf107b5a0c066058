/*
 * Finishes the MediaPlayerActivity given at construction when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.MediaPlayerActivity;

/*
 * Purpose: Closes the activity
 */
public final class CloseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public CloseClickListener(MediaPlayerActivity newActivity) {
		activity = newActivity;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
