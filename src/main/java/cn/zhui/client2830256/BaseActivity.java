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
		//
		// pages: content
		//
		// pages: form
		//
		// pages: shopcatalog
		//
		// pages: shoporder
		ActionItem shopOrderItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		int shopOrderType = shopOrderItem == null ? 0 : shopOrderItem.actionType;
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

	// shoporder (the same members as the social area's: keep one copy when both are merged)
	public unnamed.HistoryFinishCallback finishCallback;
	public unnamed.HistoryResultCallback resultCallback;
	private ArrayList<unnamed.ActivityResultListener> resultListeners = new ArrayList<unnamed.ActivityResultListener>();

	public void addActivityResultListener(unnamed.ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (unnamed.ActivityResultListener listener : resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The page's callback hears every key code (4 = back). */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (resultCallback != null) {
			resultCallback.onAction(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		if (finishCallback != null) {
			finishCallback.onFinish();
		}
		super.finish();
	}

}
