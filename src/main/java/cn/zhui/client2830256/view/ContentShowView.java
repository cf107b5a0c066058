/*
 * Shows a server-supplied HTML page in an InnerWebView and builds the options menu for it. init
 * must run before reloadMenu, because the menu listeners use the activity and item that init
 * stores. mMenu must also be set by whoever owns the menu before reloadMenu is called. init
 * installs a ContentMenuUpdater on the activity and then passes the result on through
 * onDataLoaded. The refresh entry and the optimisation toggle both go through reopen, which
 * fetches the page anew in a fresh screen instead of reloading it in place.
 */
package cn.zhui.client2830256.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ApiConstants;
import unnamed.ContentMenuUpdater;
import unnamed.ContentPage;
import unnamed.HtmlPageResult;
import unnamed.InnerItem;
import unnamed.ItemLauncher;

/**
 * An HTML content page. Its menu reloads the page, switches the server's layout optimisation
 * ("htmlshow" NoOptimize) and, when the page has one, opens the original address.
 */
public class ContentShowView extends LinearLayout {

	/**
	 * Set from outside before reloadMenu runs; reloadMenu clears it and fills it again.
	 */
	public Menu mMenu;
	/**
	 * The original address, empty until init copies it from the page; the "original" entry reads
	 * it when tapped, not when the menu is built.
	 */
	public String OrgURL = "";
	private InnerWebView webView;
	private BaseActivity activity;
	private ActionItem item;

	public ContentShowView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		webView = new InnerWebView(context);
		webView.setId(R.id.content_web);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity act, ActionItem ai, HtmlPageResult hpr) {
		activity = act;
		item = ai;
		// The cast expects the result's content to be a ContentPage; any other content throws
		// ClassCastException here.
		ContentPage page = (ContentPage) hpr.page.content;
		OrgURL = page.orgUrl;
		// Using the server root as the base URL makes relative links and resources in the HTML
		// resolve against the server.
		webView.loadDataWithBaseURL(ApiConstants.getServerUrl(act, "/"), page.html, "text/html",
		        "utf-8", null);
		act.menuUpdater = new ContentMenuUpdater(this);
		act.onDataLoaded(hpr);
	}

	public void reloadMenu(boolean hasOrgUrl) {
		// Clearing first lets the menu be rebuilt any number of times without duplicate entries.
		mMenu.clear();
		mMenu.add(0, R.id.content_menu_refresh, 0, R.string.content_refresh)
		        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			        public boolean onMenuItemClick(MenuItem menuItem) {
				        reopen();
				        return true;
			        }
		        });
		final SharedPreferences ps = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// 0, which is also the value when nothing is stored, means optimisation is on, so the
		// entry offers to turn it off; 1 means it is off.
		final int noOptimize = ps.getInt("NoOptimize", 0);
		mMenu.add(0, R.id.content_menu_optimize, 0,
		        noOptimize == 0 ? R.string.content_no_optimize : R.string.content_optimize)
		        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			        public boolean onMenuItemClick(MenuItem menuItem) {
				        // 1 - noOptimize turns 0 into 1 and 1 into 0, starting from the value read
				        // when the menu was built; commit writes it synchronously before reopen
				        // runs.
				        ps.edit().putInt("NoOptimize", 1 - noOptimize).commit();
				        reopen();
				        return true;
			        }
		        });
		if (hasOrgUrl) {
			mMenu.add(0, R.id.content_menu_original, 0, R.string.content_original)
			        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				        public boolean onMenuItemClick(MenuItem menuItem) {
					        // Loads the original address into this same web view rather than into
					        // a new screen.
					        webView.loadUrl(OrgURL);
					        return true;
				        }
			        });
		}
	}

	/** Fetches the page again into a new screen in place of this one. */
	private void reopen() {
		// Passes on the InnerItem extra this activity was started with; getSerializableExtra gives
		// null when the extra is absent.
		ItemLauncher.launch(activity, item, (InnerItem) activity.getIntent().getSerializableExtra("InnerItem"));
		// Finishing after the launch swaps this screen for the new one instead of stacking a
		// second copy.
		activity.finish();
	}

	public static InnerWebView getWebView(ContentShowView v) {
		return v.webView;
	}

}
