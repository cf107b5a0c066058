/*
 * When the player is prepared, hides the loading view, shows the controls, sets the title text and
 * starts playback. It then schedules a ProgressRunnable on the activity's scheduler every second,
 * with the first run one second after start.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2830256.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/*
 * Purpose: Starts the video once the player is prepared
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	/**
	 * ProgressRunnable reads this to reach the activity's handler.
	 */
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity newActivity) {
		activity = newActivity;
	}
	
	public final void onPrepared(MediaPlayer mediaPlayer)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getControlView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mediaPlayer.start();
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressRunnable(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
