/*
 * onCreate wires the web view's clients and touch listeners, each given this activity, and builds
 * the menu from two bare ActionItems. It resolves the picture URL on a background thread, then
 * stores and loads it on the UI thread, or shows a toast with the error. Controls shows or toggles
 * the overlay held in the controls field.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.MenuAdapter;

import java.util.ArrayList;

/**
 * Shows the picture a source id (extra "SourceID") names in a web view, with a menu to go home or
 * save the picture.
 */
public class ImageViewerActivity extends Activity {

	/** Shows and hides the menu over the picture. */
	public class Controls {
		/**
		 * Uses the outer activity's controls view, so it only works after onCreate has found it.
		 */
		public void showControls() {
			controls.setVisibility(View.VISIBLE);
		}

		public void toggleControls() {
			// Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
			controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	public final Controls controller = new Controls();
	private View controls;
	private WebView web;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.form_image_viewer);
		controls = findViewById(R.id.form_viewer_controls);
		web = (WebView) findViewById(R.id.form_viewer_web);
		web.setWebViewClient(new ImageViewerWebClient(this));
		web.setWebChromeClient(new ImageViewerChromeClient(this));
		web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		ListView menu = (ListView) findViewById(R.id.form_viewer_menu);
		menu.setOnTouchListener(new ImageViewerTouchListener(this));
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// Each item carries only an action type, 100 or 105, in that order.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		menu.setAdapter(new MenuAdapter(this, this, items));
		findViewById(R.id.form_viewer_toggle).setOnClickListener(new ImageViewerClickListener(this));
		findViewById(R.id.form_viewer_close).setOnClickListener(new FinishClickListener(this));
		final String sourceId = getIntent().getStringExtra("SourceID");
		new Thread(new Runnable() {
			public void run() {
				try {
					final String url = ApiClient.getPictureUrl(ImageViewerActivity.this, sourceId);
					runOnUiThread(new Runnable() {
						public void run() {
							// Stored before loading, so getImageUrl stays null until the backend
							// has answered.
							imageUrl = url;
							web.loadUrl(url);
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							// The page-error text plus the exception's message, shown for a long
							// duration.
							Toast.makeText(ImageViewerActivity.this, getString(R.string.msg_pageerror)
							        + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	/** The picture's URL, once the backend has told it. */
	public static String getImageUrl(ImageViewerActivity a) {
		// Null while the URL is still being resolved, or if resolving failed.
		return a.imageUrl;
	}

}
