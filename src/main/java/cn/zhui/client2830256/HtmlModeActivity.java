/*
 * onCreate prepares the WebView and then loads the app description on a background thread using
 * the "ZID" extra. The result is posted to the main handler, which calls show() on success or
 * shows a message on failure. show() fills config, builds one menu button per item, sets the
 * title, hides the bars in fullscreen, loads the intent's "url" extra, and starts the hint icon
 * task. The public static accessors give outside helpers the views and the private touch, upload
 * and icon state.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HideViewRunnable;
import unnamed.HomeData;
import unnamed.HtmlModeHolder;
import unnamed.IconLoadTask;
import unnamed.ItemLauncher;

import java.util.concurrent.CountDownLatch;

/**
 * A web app in HTML mode: its pages fill the screen, with two float buttons that drag together
 * (menu, and back or exit), a menu bar of the app's items and a splash hint icon that fades out.
 */
public class HtmlModeActivity extends Activity {

	/** The action type that opens a web app in HTML mode. */
	public static final int ACTION_TYPE = 816;

	/**
	 * Static, and replaced with a new count-1 latch in each onCreate, so getIconLatch returns the
	 * latch of the most recently created screen.
	 */
	private static CountDownLatch iconLatch;

	public WebView webView;
	public State state = new State();
	/**
	 * Bound to the main looper, so runnables posted from the loading thread run on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	/** The web app's settings: the hint icon, its mode (0: the icon opens the first item), items. */
	public HomeData.Settings config = new HomeData.Settings();
	/**
	 * Posted 3000 ms after show() to hide the hint icon.
	 */
	private final HideViewRunnable hideRunnable = new HideViewRunnable(this);
	private boolean hasIcons;
	/**
	 * Set through setUploadCallback and answered once in onActivityResult.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Float-button touch state, read and written only through the static accessors below.
	 */
	private int lastTouchY;
	private boolean dragging;
	private boolean moved;

	public static class State {
		public boolean fullscreen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		webView = (WebView) findViewById(R.id.html_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a client set, links the page follows load in this view instead of a browser.
		webView.setWebViewClient(new WebViewClient());
		// Reset before the icon task can start for this screen.
		iconLatch = new CountDownLatch(1);
		new HtmlModeHolder(this);
		findViewById(R.id.html_menu_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closing the menu bar brings both float buttons back.
				getMenuBar(HtmlModeActivity.this).setVisibility(View.GONE);
				getMenuFloatButton(HtmlModeActivity.this).setVisibility(View.VISIBLE);
				getBackFloatButton(HtmlModeActivity.this).setVisibility(View.VISIBLE);
			}
		});
		// Read on the UI thread before the loading thread starts.
		final String zid = getIntent().getStringExtra("ZID");
		new Thread(new Runnable() {
			public void run() {
				try {
					final JSONObject app = ApiClient.loadWebApp(HtmlModeActivity.this, zid);
					handler.post(new Runnable() {
						public void run() {
							show(app);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							// On failure only the message appears; no page is loaded.
							ItemLauncher.showMessage(HtmlModeActivity.this, e.getMessage(), null);
						}
					});
				}
			}
		}).start();
	}

	/** Applies the web app's settings, loads its start page and shows the hint icon for 3 s. */
	private void show(JSONObject app) {
		// A missing mode reads as 0 and a missing iconUrl as "", which hides the hint below.
		config.mode = app.optInt("mode");
		config.iconUrl = app.optString("iconUrl");
		JSONArray items = app.optJSONArray("items");
		LinearLayout menu = (LinearLayout) findViewById(R.id.html_menu_items);
		// A missing "items" array gives an empty menu; otherwise buttons follow the array's order.
		for (int i = 0; items != null && i < items.length(); i++) {
			// Final per pass, so each button's listener launches its own item.
			final ActionItem item = new ActionItem(items.optJSONObject(i));
			config.items.add(item);
			Button button = new Button(this);
			button.setText(item.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ItemLauncher.launch(HtmlModeActivity.this, item, null);
				}
			});
			menu.addView(button);
		}
		// A missing "fullscreen" reads as false and keeps both bars.
		state.fullscreen = app.optBoolean("fullscreen");
		((TextView) getTopBar(this)).setText(app.optString("title"));
		if (state.fullscreen) {
			getTopBar(this).setVisibility(View.GONE);
			getBottomBar(this).setVisibility(View.GONE);
		}
		// The start page comes from the intent, not from the app description.
		webView.loadUrl(getIntent().getStringExtra("url"));
		if (config.iconUrl.length() > 0) {
			new IconLoadTask(this, this, (ImageView) getHintView(this), config.items)
			        .execute(new String[] { config.iconUrl });
			// The hide is scheduled 3000 ms after show() whether or not the icon has finished
			// loading.
			handler.postDelayed(hideRunnable, 3000);
		} else {
			getHintView(this).setVisibility(View.GONE);
		}
	}

	/** The file picked for the page's upload goes to the page's callback. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			// The page receives the picked Uri, or null on cancel or a missing result, which
			// releases its file chooser.
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			// Cleared so one pick is delivered only once.
			uploadCallback = null;
		}
	}

	public static View getHintView(HtmlModeActivity a) {
		return a.findViewById(R.id.html_hint);
	}

	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.hideRunnable;
	}

	public static void setHasIcons(HtmlModeActivity a, boolean hasIcons) {
		a.hasIcons = hasIcons;
	}

	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static View getMenuFloatButton(HtmlModeActivity a) {
		return a.findViewById(R.id.html_menu_float);
	}

	public static View getBackFloatButton(HtmlModeActivity a) {
		return a.findViewById(R.id.html_back_float);
	}

	/** The float buttons stay within the page's area. */
	public static int getMaxBottom(HtmlModeActivity a) {
		// 0 until the body has been laid out.
		return a.findViewById(R.id.html_body).getHeight();
	}

	public static View getMenuBar(HtmlModeActivity a) {
		return a.findViewById(R.id.html_menu_bar);
	}

	public static View getTopBar(HtmlModeActivity a) {
		return a.findViewById(R.id.html_top_bar);
	}

	public static View getBottomBar(HtmlModeActivity a) {
		return a.findViewById(R.id.html_bottom_bar);
	}

}
