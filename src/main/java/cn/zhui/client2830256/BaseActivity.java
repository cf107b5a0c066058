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
	public Bitmap defaultImage;
	public int screenWidth;
	public int screenHeight;
	FrameLayout content;
	private View page;
	private boolean sliding;
	private boolean panelOpen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		content = (FrameLayout) findViewById(R.id.content);
		page = findViewById(R.id.page);
		InnerItem inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (inner != null && inner.group != null && inner.group.items.size() > 1) {
			showPanel(inner);
		}
		// pages: account
		//
		// pages: modules
		showModulesPage((ActionItem) getIntent().getSerializableExtra("ActionItem"));
		//
		// pages: content
		//
		// pages: form
		//
		// pages: shopcatalog
		//
		// pages: shoporder
		//
		// pages: social
		//
	}

	private void showPanel(final InnerItem inner) {
		final ArrayList items = inner.group.items;
		ArrayList<String> titles = new ArrayList<String>();
		for (Object item : items) {
			titles.add(((ActionItem) item).title);
		}
		ListView panel = (ListView) findViewById(R.id.panel);
		panel.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		panel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemLauncher.launch(BaseActivity.this, (ActionItem) items.get(position), inner);
				finish();
			}
		});
		View toggle = findViewById(R.id.panel_toggle);
		toggle.setVisibility(View.VISIBLE);
		toggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				togglePanel();
			}
		});
	}

	/** Slides the page right to uncover the panel, or back over it. */
	void togglePanel() {
		if (sliding) {
			return;
		}
		int distance = findViewById(R.id.panel).getWidth();
		panelOpen = !panelOpen;
		new ProgressTask(this).execute(new Integer[] { distance, panelOpen ? 20 : -20 });
	}

	public static void setSliding(BaseActivity a, boolean sliding) {
		a.sliding = sliding;
	}

	public static void slideBy(BaseActivity a, int dx) {
		a.page.setTranslationX(a.page.getTranslationX() + dx);
	}

	// modules
	public cn.zhui.client2830256.component.LayoutRelative rootView;
	public unnamed.LoadCallback loadCallback;
	public unnamed.ReloadCallback reloadCallback;
	public Object loadedPage;
	private long idleSince;

	/** Shows the list, module page or grid that the intent asks for, in a swipe root. */
	private void showModulesPage(ActionItem item) {
		View view = null;
		if (getIntent().hasExtra("ListInfo")) {
			cn.zhui.client2830256.view.CListView list = new cn.zhui.client2830256.view.CListView(this);
			list.a(this, item, (unnamed.FavListResult) getIntent().getSerializableExtra("ListInfo"));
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
			rootView.addView(view, new android.widget.RelativeLayout.LayoutParams(-1, -1));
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

	@Override
	protected void onResume() {
		super.onResume();
		if (loadCallback != null && loadedPage != null) {
			loadCallback.onLoad();
		}
	}

	/** A screen opened from the page has closed: the page loads again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 60234 && reloadCallback != null) {
			reloadCallback.onReload();
		}
	}

}
