/*
 * Plays a streamed video. onCreate binds the control views and hooks up listeners that each get
 * this activity. It also attaches the player to the surface once that surface exists, and starts
 * preparing the "url" extra asynchronously so that MediaPreparedListener receives the ready
 * player. Those listeners reach the player, the single-thread scheduler, the UI handler and the
 * views through the static getters. onDestroy shuts the scheduler down before it releases the
 * player.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Plays the video at the URL of extra "url", with play/pause, a seek bar and the time. */
public class MediaPlayerActivity extends Activity {

	private final Handler handler = new Handler();
	/**
	 * One worker thread, so tasks given to it run one after another. It is shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer player = new MediaPlayer();
	private View loadingView;
	private View controlView;
	private TextView titleView;
	private TextView timeView;
	private SeekBar progressBar;
	private ImageView playButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_media_player);
		loadingView = findViewById(R.id.form_media_loading);
		controlView = findViewById(R.id.form_media_controls);
		titleView = (TextView) findViewById(R.id.form_media_title);
		timeView = (TextView) findViewById(R.id.form_media_time);
		progressBar = (SeekBar) findViewById(R.id.form_media_seek);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton = (ImageView) findViewById(R.id.form_media_play);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.form_media_close).setOnClickListener(new CloseClickListener(this));
		((SurfaceView) findViewById(R.id.form_media_surface)).getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				player.setDisplay(holder);
			}
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});
		// Set before prepareAsync so the listener is in place when preparation completes.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// If setting the source or starting preparation throws, the error is only logged and
			// the prepared listener is never called.
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "media", e);
		}
	}

	@Override
	protected void onDestroy() {
		// Shutting the scheduler first cancels its pending tasks, so they cannot start against the
		// released player.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** "mm:ss" of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Integer division drops the milliseconds: 125 999 ms gives 125 s, which prints "02:05".
		// Minutes are not capped at 59, so 3 723 000 ms prints "62:03".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static View getControlView(MediaPlayerActivity a) {
		return a.controlView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

}
