/*
 * While the player is playing, writes the formatted position and duration to the time view and
 * sets the progress bar to match. Otherwise it does nothing.
 */
package unnamed;

import cn.zhui.client2830256.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
	private ProgressRunnable runnable;
	MediaProgressUpdater(ProgressRunnable runnable) {
		this.runnable=runnable;
	}
	@Override public final void run() {
		if(MediaPlayerActivity.getMediaPlayer(this.runnable.parent.activity).isPlaying()) {
			float current = MediaPlayerActivity.getMediaPlayer(this.runnable.parent.activity).getCurrentPosition();
			int total = MediaPlayerActivity.getMediaPlayer(this.runnable.parent.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.runnable.parent.activity).setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(total));
			// The bar is set to position over duration, times the bar's max. For example, 30000 of
			// 120000 with a max of 100 gives 25. current is a float, so the division is not
			// integer division.
			MediaPlayerActivity.getProgressBar(this.runnable.parent.activity).setProgress((int) ((current / (float) total) * (float) MediaPlayerActivity.getProgressBar(this.runnable.parent.activity).getMax()));
		}
	}
}
