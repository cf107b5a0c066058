/*
 * Builds one screen from intent extras. onCreate reads an InnerItem and an ActionItem, then runs
 * several independent checks on the item's actionType and on which extras are present. Each match
 * adds its view to the content frame, so more than one view can stack there, later ones drawn on
 * top. Hosted views report back through the public callback fields, which the menu, key handling,
 * lifecycle methods and finish consult. The side panel lists sibling items. togglePanel flips
 * panelOpen and hands the panel width and a signed step to a ProgressTask, while setSliding and
 * slideBy let outside code mark a slide as running and move the page.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemLauncher;
import unnamed.ProgressTask;

import java.util.ArrayList;

/**
 * The generic screen that ItemLauncher opens: it shows the view that the intent's extras ask for.
 * Items of the group it was opened from are listed in a side panel that slides in and out.
 */
public class BaseActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Decoded from the app icon in onCreate; defaultAvatar and defaultIcon are later pointed at
	 * this same bitmap.
	 */
	public Bitmap defaultImage;
	/**
	 * Display size in pixels, set once in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Every view chosen in onCreate is added here; load() empties it.
	 */
	FrameLayout content;
	/**
	 * The view whose X translation slideBy changes, uncovering the panel beneath.
	 */
	private View page;
	/**
	 * While true, togglePanel ignores taps, so a second tap cannot start a slide on top of one
	 * still running.
	 */
	private boolean sliding;
	/**
	 * Flipped on each accepted toggle; it decides the sign of the step passed to the slide task.
	 */
	private boolean panelOpen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.base);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		content = (FrameLayout) findViewById(R.id.content);
		page = findViewById(R.id.page);
		InnerItem inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		// The panel only appears when the group has at least two items; with one there is nothing
		// else to switch to.
		if (inner != null && inner.group != null && inner.group.items.size() > 1) {
			// This has to run before showModulesPage, which reads the panel toggle's visibility to
			// decide whether its swipe root is enabled.
			showPanel(inner);
		}
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Runs even with a null item; in that case only the "ListInfo" extra can produce a view.
		showModulesPage(item);
		unnamed.HtmlPageResult htmlPage =
		        (unnamed.HtmlPageResult) getIntent().getSerializableExtra("HtmlPageInfo");
		if (htmlPage != null) {
			// showHtmlPage reads item.showType, so an "HtmlPageInfo" extra needs an ActionItem
			// alongside it.
			showHtmlPage(item, htmlPage);
		}
		if (item != null && item.actionType == 3) {
			// savedInstanceState is passed so the form can restore what onSaveInstanceState stored
			// from it.
			form = new cn.zhui.client2830256.view.ActionView(this,
			        (unnamed.ActionData) getIntent().getSerializableExtra("ApiFormShowList"), savedInstanceState);
			// The form sits in a ScrollView so fields taller than the screen can be reached.
			android.widget.ScrollView scroll = new android.widget.ScrollView(this);
			scroll.addView(form);
			content.addView(scroll);
		}
		// This chain, the shop-order chain and the extras chain below are separate, so one item
		// can match a branch in each.
		if (item != null && item.actionType == 200101) {
			content.addView(new cn.zhui.client2830256.view.WeShopDetailPageView(this, item));
		} else if (item != null && item.actionType == 200102) {
			content.addView(new cn.zhui.client2830256.view.WeShopShopHomeView(this, item));
		} else if (item != null && item.actionType == 200103) {
			content.addView(new cn.zhui.client2830256.view.WeShopLoginView(this));
		} else if (item != null && item.actionType == 200104) {
			content.addView(new cn.zhui.client2830256.view.WeShopCommentListView(this, item));
		} else if (item != null && item.actionType == 200002) { // the item's photos, in the album
			// AlbumActivity reads a String array extra, so the list is converted to an array
			// before it is passed on.
			startActivity(new android.content.Intent(this, AlbumActivity.class).putExtra("piclist",
			        ((ArrayList<String>) getIntent().getSerializableExtra("Pictures")).toArray(new String[0])));
			// This screen closes, so Back from the album returns past it.
			finish();
		}
		// 0 when there is no item, which matches none of the codes below.
		int shopOrderType = item == null ? 0 : item.actionType;
		if (shopOrderType == 210) {
			content.addView(new cn.zhui.client2830256.view.WeShopReceiverAddressMgtView(this));
		} else if (shopOrderType == 211 || shopOrderType == 213) {
			content.addView(new cn.zhui.client2830256.view.WeShopReceiverAddressAddView(this));
		} else if (shopOrderType == 200004) {
			content.addView(new cn.zhui.client2830256.view.WeShopReceiverAddressDetailView(this));
		} else if (shopOrderType == 200005) {
			content.addView(new cn.zhui.client2830256.view.WeShopSelectCityView(this));
		} else if (shopOrderType == 200001) {
			content.addView(new cn.zhui.client2830256.view.WeShopOrderSubmitView(this));
		} else if (shopOrderType == 200007) {
			content.addView(new cn.zhui.client2830256.view.WeShopOrderCartView(this));
		} else if (shopOrderType == 232) {
			content.addView(new cn.zhui.client2830256.view.WeShopMyOrderView(this));
		} else if (shopOrderType == 200008) {
			content.addView(new cn.zhui.client2830256.view.WeShopEvaluationView(this));
		} else if (shopOrderType == 200006) {
			content.addView(new cn.zhui.client2830256.view.WeShopLogisticView(this));
		} else if (shopOrderType == 200003) {
			content.addView(new cn.zhui.client2830256.view.WeShopFinishView(this));
		}
		defaultAvatar = defaultImage;
		// "Message", "HomePage" and "FriendDynamicList" are checked in that order, and the first
		// one present wins. Action types 260 and 250 are tried only when none of them is present.
		if (getIntent().hasExtra("Message")) {
			cn.zhui.client2830256.view.WeShopMessageHistroyListView history =
			        new cn.zhui.client2830256.view.WeShopMessageHistroyListView(this);
			content.addView(history);
			history.setData(this, (unnamed.ActionResult2) getIntent().getSerializableExtra("Message"), item);
		} else if (getIntent().hasExtra("HomePage")) {
			cn.zhui.client2830256.view.WeShopPersonalCenterView center =
			        new cn.zhui.client2830256.view.WeShopPersonalCenterView(this);
			content.addView(center);
			center.bind(this, item, (unnamed.HomePageResult) getIntent().getSerializableExtra("HomePage"));
		} else if (getIntent().hasExtra("FriendDynamicList")) {
			cn.zhui.client2830256.view.WeShopFriendDynamicView posts =
			        new cn.zhui.client2830256.view.WeShopFriendDynamicView(this);
			content.addView(posts);
			posts.bindData(this, (unnamed.FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
		} else if (item != null && item.actionType == 260) {
			cn.zhui.client2830256.view.WeShopUserInfoView me = new cn.zhui.client2830256.view.WeShopUserInfoView(this);
			content.addView(me);
			// The view receives whatever "HideAccount" holds, which is null if the extra is
			// absent.
			me.bind(this, getIntent().getStringExtra("HideAccount"));
		} else if (item != null && item.actionType == 250) {
			cn.zhui.client2830256.view.WeShopMessageLastListView last =
			        new cn.zhui.client2830256.view.WeShopMessageLastListView(this);
			content.addView(last);
			// inner may be null here, since it is only null-checked for the panel.
			last.bind(this, inner);
		}
		if (item != null && item.actionType == cn.zhui.client2830256.view.CShakeView.ACTION_TYPE) {
			// defaultIcon is only set for the shake view; on other screens it stays null.
			defaultIcon = defaultImage;
			content.addView(new cn.zhui.client2830256.view.CShakeView(this, item));
		}
	}

	/**
	 * Set by hosted views: menuUpdater rebuilds the options menu, loadCallback runs on restart,
	 * and reloadCallback runs after request 60234 returns.
	 */
	public unnamed.ContentMenuUpdater menuUpdater;
	public unnamed.LoadCallback loadCallback;
	public unnamed.ReloadCallback reloadCallback;

	/** Shows a content page in the view its show type asks for. */
	void showHtmlPage(ActionItem item, unnamed.HtmlPageResult htmlPage) {
		View view;
		// Show type 2 gives the commodity view, 3 the weibo view, 301 the person view, and any
		// other value the generic content view. Each one fills the frame.
		switch (item.showType) {
		case 2:
			cn.zhui.client2830256.view.CommodityDetailPageView commodity =
			        new cn.zhui.client2830256.view.CommodityDetailPageView(this);
			commodity.bind(this, item, htmlPage);
			view = commodity;
			break;
		case 3:
			cn.zhui.client2830256.view.WeiboDetailPageView weibo =
			        new cn.zhui.client2830256.view.WeiboDetailPageView(this);
			weibo.bind(this, item, htmlPage);
			view = weibo;
			break;
		case 301:
			cn.zhui.client2830256.view.PersonDetailPageView person =
			        new cn.zhui.client2830256.view.PersonDetailPageView(this);
			person.bind(this, item, htmlPage);
			view = person;
			break;
		default:
			cn.zhui.client2830256.view.ContentShowView page =
			        new cn.zhui.client2830256.view.ContentShowView(this);
			page.init(this, item, htmlPage);
			view = page;
		}
		content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
		        FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/** A page view hands its loaded page over: its title becomes the screen's. */
	public void onDataLoaded(unnamed.HtmlPageResult htmlPage) {
		// An empty title leaves the current one in place; a non-null page is expected to carry a
		// non-null title.
		if (htmlPage != null && htmlPage.page.title.length() > 0) {
			setTitle(htmlPage.page.title);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		// Returning true shows the menu the updater prepared, instead of the default handling.
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Back from a screen opened for a result: the page may have changed, so it reloads; the
	 * screen's listeners and its form hear the result too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 triggers a reload, but every registered listener and the form
		// hear all results.
		if (requestCode == 60234 && reloadCallback != null) {
			reloadCallback.onReload();
		}
		for (unnamed.ActivityResultListener listener : resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
		if (form != null) {
			cn.zhui.client2830256.view.ActionView.onResult(form, requestCode, resultCode, data);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (loadCallback != null) {
			loadCallback.onLoad();
		}
	}

	/**
	 * The ActionView made for actionType 3; null otherwise, and cleared again by load().
	 */
	cn.zhui.client2830256.view.ActionView form;

	/** Shows the page at the URL in place of what the screen showed. */
	public void load(String url, Object extra) {
		// Cleared so later results and state saving no longer reach a form that is about to be
		// removed.
		form = null;
		android.webkit.WebView web = new android.webkit.WebView(this);
		// Removes everything in the frame, the swipe root included, before the web view takes its
		// place.
		content.removeAllViews();
		content.addView(web);
		web.loadUrl(url);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (form != null) {
			// Stored under outState, which onCreate later hands back to the ActionView
			// constructor.
			cn.zhui.client2830256.view.ActionView.stateSaver(form).saveState(outState);
		}
	}

	private void showPanel(final InnerItem inner) {
		// Titles are added in the same order as items, so a clicked position indexes both lists.
		final ArrayList items = inner.group.items;
		ArrayList<String> titles = new ArrayList<String>();
		for (Object item : items) {
			titles.add(((ActionItem) item).title);
		}
		ListView panel = (ListView) findViewById(R.id.panel);
		panel.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		panel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The chosen sibling opens with the same InnerItem and this screen finishes, so
				// switching items replaces the screen instead of stacking screens.
				ItemLauncher.launch(BaseActivity.this, (ActionItem) items.get(position), inner);
				finish();
			}
		});
		View toggle = findViewById(R.id.panel_toggle);
		// Making the toggle visible is what showModulesPage later checks to enable the swipe root.
		toggle.setVisibility(View.VISIBLE);
		toggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				togglePanel();
			}
		});
	}

	/** Slides the page right to uncover the panel, or back over it. */
	public void togglePanel() {
		// Ignored while a slide is running.
		if (sliding) {
			return;
		}
		// Measured at tap time, so the panel must already be laid out. For example, a 300-pixel
		// panel passes {300, 20} when opening and {300, -20} when closing.
		int distance = findViewById(R.id.panel).getWidth();
		panelOpen = !panelOpen;
		if (rootView != null) {
			// Touch handling on the swipe root is switched off while the panel is open and back on
			// when it closes.
			rootView.active = !panelOpen;
		}
		new ProgressTask(this).execute(new Integer[] { distance, panelOpen ? 20 : -20 });
	}

	public static void setSliding(BaseActivity activity, boolean sliding) {
		activity.sliding = sliding;
	}

	public static void slideBy(BaseActivity activity, int dx) {
		// Adds to the current offset, so offsets accumulate: from 0, fifteen calls with dx 20
		// reach 300.
		activity.page.setTranslationX(activity.page.getTranslationX() + dx);
	}

	/**
	 * The swipe root around a list or grid view; null when showModulesPage found none, which
	 * togglePanel allows for.
	 */
	public cn.zhui.client2830256.component.LayoutRelative rootView;
	/**
	 * Last value handed to onPageLoaded.
	 */
	public Object loadedPage;
	/**
	 * Uptime in milliseconds at the last resetIdleTimer call; uptime does not count deep sleep.
	 */
	private long idleSince;

	/** Shows the list, module page or grid that the intent asks for, in a swipe root. */
	private void showModulesPage(ActionItem item) {
		View view = null;
		// "ListInfo" is checked before any action type, so it wins even when the item's type is 30
		// to 34.
		if (getIntent().hasExtra("ListInfo")) {
			cn.zhui.client2830256.view.CListView list = new cn.zhui.client2830256.view.CListView(this);
			list.showList(this, item, (unnamed.FavListResult) getIntent().getSerializableExtra("ListInfo"));
			view = list;
		} else if (item != null && item.actionType == 30) {
			view = new cn.zhui.client2830256.view.ModulePageView(this, item);
		} else if (item != null && item.actionType == 31) {
			view = new cn.zhui.client2830256.view.CListGridView(this, item);
		} else if (item != null && item.actionType == 32) {
			view = new cn.zhui.client2830256.view.CListGridImgTxtView(this, item);
		} else if (item != null && item.actionType == 34) {
			view = new cn.zhui.client2830256.view.CListMapView(this, item);
		}
		if (view != null) {
			rootView = new cn.zhui.client2830256.component.LayoutRelative(this);
			// The swipe root only reacts when a side panel exists.
			rootView.enabled = findViewById(R.id.panel_toggle).getVisibility() == View.VISIBLE;
			rootView.addView(view, new android.widget.RelativeLayout.LayoutParams(
			        android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
			content.addView(rootView);
		}
	}

	public void resetIdleTimer() {
		idleSince = android.os.SystemClock.uptimeMillis();
	}

	/** The page a view of this screen has loaded. */
	public void onPageLoaded(Object page) {
		loadedPage = page;
	}

	/** The placeholder of avatars. */
	public Bitmap defaultIcon;
	public Bitmap defaultAvatar;
	public unnamed.HistoryFinishCallback finishCallback;
	public unnamed.HistoryResultCallback resultCallback;
	/**
	 * Listeners are never removed here, and each one hears every later result in the order it was
	 * added.
	 */
	private ArrayList<unnamed.ActivityResultListener> resultListeners = new ArrayList<unnamed.ActivityResultListener>();

	public void addActivityResultListener(unnamed.ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	/** The page's callback hears every key code that a content page's history does not take. */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back first returns through the pages followed in a content page
		View web = findViewById(R.id.content_web);
		// back() returning true means the page stepped back and the key is consumed. The view
		// found under content_web is cast to InnerWebView.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK && web != null && ((cn.zhui.client2830256.view.InnerWebView) web).back()) {
			return true;
		}
		if (resultCallback != null) {
			resultCallback.onAction(keyCode);
		}
		// The callback does not consume the key: super still handles it, so Back still closes the
		// screen.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		// The callback runs before every finish, including the panel's item switch and the album
		// hand-off.
		if (finishCallback != null) {
			finishCallback.onFinish();
		}
		super.finish();
	}

}
