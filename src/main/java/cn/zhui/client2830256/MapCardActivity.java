/*
 * Shows the card of one map place. onCreate decodes a fallback image and installs MapCardLayout,
 * which is given this activity and can register the views through the static setters. loadCard
 * fetches the card on a new thread, keyed by the intent's "SourceID" extra, and posts
 * MapCardRunnable to this activity's handler so its work runs on the UI thread. The card, the
 * views and the handler are shared between the layout, the worker thread and that runnable, which
 * reach the private fields only through the static accessors.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;

/** The card of a place on the map (extra "SourceID"): photo, name, module, description, phone. */
public class MapCardActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	/**
	 * Created with no looper argument while the activity is constructed, so it uses the UI
	 * thread's looper and posted runnables run there.
	 */
	private final Handler handler = new Handler();
	/**
	 * Written on the worker thread before the post, then read through getCard by the posted
	 * runnable.
	 */
	private MapCard card;
	private ImageView photoView;
	private TextView nameView;
	private TextView moduleView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout dialLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Decoded before the layout is built, so the layout can already read it.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		setContentView(new MapCardLayout(this, this));
	}

	/**
	 * The second argument is ignored; only the window title changes.
	 */
	public void setTitleText(String title, Object unused) {
		setTitle(title);
	}

	/** Fetches the card on a thread, then fills the views on the UI thread. */
	public static void loadCard(final MapCardActivity a) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// If the fetch throws, nothing is posted and the error only goes to the log,
					// so the views keep whatever the layout put in them.
					a.card = ApiClient.getMapCard(a, a.getIntent().getStringExtra("SourceID"));
					a.handler.post(new MapCardRunnable(a));
				} catch (Exception e) {
					ApiClient.logError("AppDebug", "map card", e);
				}
			}
		}).start();
	}

	public static MapCard getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getPhotoWidth(MapCardActivity a) {
		// 96 dp in pixels, truncated by the cast: density 1.5 gives 144, density 2.0 gives 192,
		// density 0.75 gives 72.
		return (int) (96 * a.getResources().getDisplayMetrics().density);
	}

	public static int getPhotoHeight(MapCardActivity a) {
		// The photo area is square.
		return getPhotoWidth(a);
	}

	public static void setPhotoView(MapCardActivity a, ImageView v) {
		a.photoView = v;
	}

	public static ImageView getPhotoView(MapCardActivity a) {
		return a.photoView;
	}

	public static void setNameView(MapCardActivity a, TextView v) {
		a.nameView = v;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setModuleView(MapCardActivity a, TextView v) {
		a.moduleView = v;
	}

	public static TextView getModuleView(MapCardActivity a) {
		return a.moduleView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView v) {
		a.descriptionView = v;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setDialLayout(MapCardActivity a, RelativeLayout v) {
		a.dialLayout = v;
	}

	public static RelativeLayout getDialLayout(MapCardActivity a) {
		return a.dialLayout;
	}

}
