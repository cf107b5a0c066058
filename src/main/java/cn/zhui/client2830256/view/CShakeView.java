/*
 * Shows the shake screen and reacts to shakes of the phone with an accelerometer listener.
 * startCallback and stopCallback run as the view is attached, shown, hidden and detached. A jolt
 * above 2 g while no load is running sets loading and starts a ShakeLoadTask thread. The result
 * and its picture are stored here through setResponse and setPictureItem, and ShakeUiUpdater is
 * handed out for the UI side. The card getters make their card the only visible one, and
 * onLoadFailed clears loading and posts an error dialog to the UI thread.
 */
package cn.zhui.client2830256.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.Cancelable;
import unnamed.PictureItem;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoadTask;
import unnamed.ShakeResult;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdater;

/**
 * The shake screen: a shake of the phone asks the backend for an item and shows it in the card
 * that fits its kind (11 product, 12 post, 18 entry, 19 banner). A tap on the card opens it.
 */
public class CShakeView extends FrameLayout {

	/** The action type that opens this screen. */
	public static final int ACTION_TYPE = 517;

	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ShakeDetector detector = new ShakeDetector();
	private final ActionCallback startCallback = new ShakeStartCallback(this);
	private final Cancelable stopCallback = new ShakeStopCallback(this);
	/**
	 * Set in onSensorChanged and cleared by onLoadFailed on the loading thread, hence volatile.
	 */
	private volatile boolean loading;
	private ShakeResult response;
	private PictureItem pictureItem;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		LayoutInflater.from(activity).inflate(R.layout.shake_view, this);
	}

	/** The detector runs while the screen is shown. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attaching and a VISIBLE window change can both run startCallback, so it may be called
		// twice in a row.
		startCallback.onAction();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			startCallback.onAction();
		} else {
			// Any visibility other than VISIBLE, such as INVISIBLE or GONE, runs stopCallback.
			stopCallback.cancelTasks();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stop work runs before the parent's detach handling.
		stopCallback.cancelTasks();
		super.onDetachedFromWindow();
	}

	/** Called on the loading thread when no item came back. */
	public void onLoadFailed() {
		loading = false;
		handler.post(new ShakeErrorDialogRunnable(this));
	}

	/** Listens to the accelerometer; a strong enough jolt starts one load. */
	public class ShakeDetector implements SensorEventListener {
		/**
		 * True only once registerListener has succeeded; start checks it so the listener is not
		 * registered twice.
		 */
		private boolean started;

		public void start() {
			SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// On a device without an accelerometer nothing is registered and started stays false.
			if (!started && sensor != null) {
				started = sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		public void stop() {
			((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
			started = false;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Acceleration magnitude in units of g, about 1 at rest. For example, x=15, y=12,
			// z=9.81 gives sqrt(465.2) ≈ 21.57, and dividing by 9.81 gives about 2.2, above the
			// threshold.
			double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
			if (g > 2.0 && !loading) {
				// Set before the thread starts, so later jolts are ignored until onLoadFailed or
				// setLoading clears the flag.
				loading = true;
				new Thread(new ShakeLoadTask(CShakeView.this)).start();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static Handler getHandler(CShakeView v) {
		return v.handler;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.detector;
	}

	/** Pictures are asked for a third of the screen's width. */
	public static int getImageSize(CShakeView v) {
		// A 720 px wide screen gives 240 px.
		return v.activity.screenWidth / 3;
	}

	public static ActionItem getActionItem(CShakeView v) {
		return v.item;
	}

	public static PictureItem getPictureItem(CShakeView v) {
		return v.pictureItem;
	}

	public static void setPictureItem(CShakeView v, PictureItem pictureItem) {
		v.pictureItem = pictureItem;
	}

	public static ShakeResult getResponse(CShakeView v) {
		return v.response;
	}

	public static void setResponse(CShakeView v, ShakeResult response) {
		v.response = response;
	}

	/** The kind of item the backend found. */
	public static int getResultType(CShakeView v) {
		// Reads response directly, so setResponse must have stored a result first.
		return v.response.type;
	}

	public static Runnable getUiUpdater(CShakeView v) {
		return new ShakeUiUpdater(v);
	}

	public static void setLoading(CShakeView v, boolean loading) {
		v.loading = loading;
	}

	public static View getResultLayout(CShakeView v) {
		return v.findViewById(R.id.shake_result);
	}

	/** Shows the card of the given kind in the result layout, hiding the others. */
	private static View card(CShakeView v, int id) {
		// Each call hides the three other cards: getPostLayout shows the post card and hides
		// product, entry and banner.
		int[] cards = { R.id.shake_product, R.id.shake_post, R.id.shake_entry, R.id.shake_banner };
		for (int card : cards) {
			v.findViewById(card).setVisibility(card == id ? View.VISIBLE : View.GONE);
		}
		return v.findViewById(id);
	}

	public static View getProductLayout(CShakeView v) {
		return card(v, R.id.shake_product);
	}

	public static ImageView getProductImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_product_image);
	}

	public static TextView getProductNameView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_product_name);
	}

	public static TextView getProductPriceView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_product_price);
	}

	public static View getPostLayout(CShakeView v) {
		return card(v, R.id.shake_post);
	}

	public static ImageView getPostAvatar(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_post_avatar);
	}

	public static TextView getPostAuthorView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_post_author);
	}

	public static TextView getPostTextView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_post_text);
	}

	public static ImageView getPostImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_post_image);
	}

	public static View getEntryLayout(CShakeView v) {
		return card(v, R.id.shake_entry);
	}

	public static ImageView getEntryImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_entry_image);
	}

	public static TextView getEntryTitleView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_entry_title);
	}

	public static ImageView getEntryFlagImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_entry_flag);
	}

	public static TextView getEntrySummaryView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_entry_summary);
	}

	public static TextView getEntryDetailView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_entry_detail);
	}

	public static View getBannerLayout(CShakeView v) {
		return card(v, R.id.shake_banner);
	}

	public static ImageView getBannerImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_banner_image);
	}

}
