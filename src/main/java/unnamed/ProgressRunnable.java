package unnamed;

import cn.zhui.client2830256.MediaPlayerActivity;

/*
 * Purpose: Posts a progress update to the activity's handler
 */
final class ProgressRunnable implements Runnable {
	final MediaPreparedListener parent;
	
	ProgressRunnable(MediaPreparedListener newParent) {
		parent = newParent;
	}
	
	public final void run()
	{
		MediaPlayerActivity.getHandler(parent.activity).post(new MediaProgressUpdater(this));
	}
}
