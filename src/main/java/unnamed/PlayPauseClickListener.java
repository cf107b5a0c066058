/*
 * Each click toggles playback. A playing player is paused and the button shows the play icon;
 * otherwise playback starts and the button shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.MediaPlayerActivity;
import cn.zhui.client2830256.R;

/*
 * Purpose: Changes if the video's playing or not depending on if the player's playing
 */
public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity newActivity) {
		activity = newActivity;
	}
	
	public final void onClick(View view) {
		// The icon always shows what the next click will do.
		if(MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.sc_btnplay);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.sc_btnpause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
