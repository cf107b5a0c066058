/*
 * Turns user drags on the seek bar into seeks of the media player; progress changes set by code
 * are skipped.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2830256.MediaPlayerActivity;

/*
 * Purpose: Moves the video to the specified part of the seek bar
 */
public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity newActivity) {
		activity = newActivity;
	}
	
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if(fromUser) {
			// Progress is scaled to the duration: progress 25 of max 100 on a 200000 ms video
			// seeks to 50000 ms.
			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
	
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
