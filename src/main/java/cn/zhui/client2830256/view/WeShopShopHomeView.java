/*
 * Builds a shop's home screen: a product list, a search box with its button, and a category panel
 * laid over the content. Every load goes through loadProducts. It requests the shop's home page
 * for the shop id (action.zid), category, keyword and order on a new thread, then posts the parsed
 * JSON to the main thread. There show sets the shop name, fills the category panel from the first
 * reply only, and rebuilds the product rows. Row titles and ActionItems are built in the same
 * loop, so a row's position indexes its action in products. The static accessors expose the search
 * box, category id, keyword and UI handler to other classes.
 */
package cn.zhui.client2830256.view;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ApiConstants;
import unnamed.CategoryInfo;
import unnamed.HttpClient;
import unnamed.ItemLauncher;
import unnamed.ShopCategoryView;

import java.util.ArrayList;

/**
 * A shop's home: its products, filtered by a category picked in the side panel or by a keyword;
 * a product opens its item page.
 */
public class WeShopShopHomeView extends FrameLayout {

	private final BaseActivity activity;
	private final ActionItem action;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ShopCategoryView categoryPanel;
	/**
	 * An empty string means no category filter; the value is sent URL-encoded as CategoryId.
	 */
	private String categoryId = "";
	private String keyword = "";
	private boolean categoriesShown;
	/**
	 * Replaced, not cleared, by each reply on the UI thread, right before the new adapter is set,
	 * so a click reads the list that matches the rows on screen.
	 */
	private ArrayList products = new ArrayList();

	public WeShopShopHomeView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setId(R.id.weshop_shop_home);
		LayoutInflater.from(activity).inflate(R.layout.weshop_shop_home, this, true);
		categoryPanel = new ShopCategoryView(this, activity);
		// Added after inflation, so in this FrameLayout the panel is drawn above the inflated
		// content.
		addView(categoryPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		findViewById(R.id.weshop_home_categories).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				categoryPanel.showList();
			}
		});
		findViewById(R.id.weshop_home_search_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Searches within the current categoryId using the typed keyword, with an empty
				// order.
				keyword = getSearchEdit(WeShopShopHomeView.this).getText().toString();
				loadProducts(categoryId, keyword, "");
			}
		});
		((ListView) findViewById(R.id.weshop_home_products)).setOnItemClickListener(
		        new AdapterView.OnItemClickListener() {
			        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				        // The position indexes products, which show fills in the same order as the
				        // row titles.
				        ItemLauncher.launch(WeShopShopHomeView.this.activity, (ActionItem) products.get(position), null);
			        }
		        });
		// First load with empty filters; its reply also supplies the categories for the panel.
		loadProducts("", "", "");
	}

	/** Loads the shop's products of the category that match the keyword, in the given order. */
	public void loadProducts(final String category, final String word, final String order) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The request and parsing run on the worker thread, and views are touched only
					// in the posted Runnable. Category and keyword are URL-encoded, while zid and
					// order are appended as given.
					final JSONObject reply = new JSONObject(HttpClient.request(activity,
					        ApiConstants.getServerUrl(activity, "") + "/weshop/shop/WsShopHome."
					                + ApiConstants.pageExtension + "?ShopId=" + action.zid + "&CategoryId="
					                + Uri.encode(category) + "&Keyword=" + Uri.encode(word) + "&Order=" + order
					                + ApiConstants.getCommonParams(activity), 0, true, false));
					uiHandler.post(new Runnable() {
						public void run() {
							show(reply);
						}
					});
				} catch (Exception e) {
					// A failed request or unparsable reply is only logged, and the screen keeps
					// what it already showed.
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void show(JSONObject reply) {
		((TextView) findViewById(R.id.weshop_home_name)).setText(reply.optString("name"));
		// Categories are set from the first reply only, so later filtered loads leave the panel as
		// it is.
		if (!categoriesShown) {
			categoriesShown = true;
			categoryPanel.setCategories(activity, CategoryInfo.list(reply.optJSONArray("categories")));
		}
		ArrayList<String> titles = new ArrayList<String>();
		products = new ArrayList();
		JSONArray array = reply.optJSONArray("products");
		// A missing products array leaves both lists empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject p = array.optJSONObject(i);
			// Row text is the title and price joined by two spaces, e.g. "Tea  12.00".
			titles.add(p.optString("title") + "  " + p.optString("price"));
			products.add(new ActionItem(p.optJSONObject("action")));
		}
		((ListView) findViewById(R.id.weshop_home_products)).setAdapter(
		        new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return (EditText) v.findViewById(R.id.weshop_home_search);
	}

	public static String getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView v, String id) {
		v.categoryId = id;
	}

	public static void setKeyword(WeShopShopHomeView v, String keyword) {
		v.keyword = keyword;
	}

	public static Handler getUiHandler(WeShopShopHomeView v) {
		return v.uiHandler;
	}

}
