/*
 * Builds a shop item's detail page and starts loading it as soon as it is constructed. The
 * constructor inflates the layout, keeps the three panes, attaches a listener to each button, tab
 * and the gallery, shows the comments pane and hands a PageRequest to LoadStarter. show then fills
 * the views from the loaded WeShopItemDetail and may start a slideshow thread. The many static
 * accessors let those listeners and tasks read and set this view's private state: the loaded
 * detail, the adapters, reply ids, comment keyword, running tasks and the slideshow direction.
 * When the view leaves the window, its tasks are cancelled and the slideshow thread is
 * interrupted.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.MyGallery;
import cn.zhui.client2830256.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.CancelTasksAction;
import unnamed.CommentAdapter;
import unnamed.DetailLoadTask;
import unnamed.DetailPageClickListener;
import unnamed.FavClickListener;
import unnamed.FavListAdapter;
import unnamed.FavListLoadTask;
import unnamed.FirstLinkClickListener;
import unnamed.LoadStarter;
import unnamed.LoadingDialog;
import unnamed.OpenLinkClickListener;
import unnamed.OpenShopClickListener;
import unnamed.PageRequest;
import unnamed.PriceChangeListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCommentClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopLink;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.ViewPicturesClickListener;
import unnamed.WeShopItemDetail;
import unnamed.WeShopLoginCheckTask;

/**
 * A shop item's page: pictures, price and favourites, then three panes (latest comments with
 * the comment box, the description, the shop and its links). It loads itself when shown.
 */
public class WeShopDetailPageView extends LinearLayout {

	private final BaseActivity activity;
	private final ActionItem action;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog progressDialog;
	/**
	 * Created with the view; onDetachedFromWindow uses it to cancel the running tasks.
	 */
	private final CancelTasksAction cancelAction = new CancelTasksAction(this);
	/**
	 * null until show runs; getTargetId, getUnitPrice and the more button's listener dereference
	 * it and throw NullPointerException before then.
	 */
	private WeShopItemDetail pageData;
	private DetailLoadTask loadTask;
	private WeShopLoginCheckTask loginCheckTask;
	private FavListAdapter favAdapter;
	private CommentAdapter commentAdapter;
	/**
	 * Created at most once, because show starts a slideshow only while this is still null.
	 */
	private Thread slideshow;
	private boolean reverse;
	private boolean scrollPending;
	private String commentKeyword;
	/**
	 * Both reply ids start at 0 and change only through their setters.
	 */
	private long replyId;
	private long replyTargetId;
	/**
	 * Indexed by tab number: 0 comments, 1 description, 2 shop, which is the numbering setTab
	 * relies on.
	 */
	private final View[] panes = new View[3];

	public WeShopDetailPageView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setId(R.id.weshop_detail_page);
		setOrientation(VERTICAL);
		progressDialog = new LoadingDialog(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_detail, this, true);
		// The order of these three lines fixes which pane each tab number shows.
		panes[0] = findViewById(R.id.weshop_pane_comments);
		panes[1] = findViewById(R.id.weshop_pane_details);
		panes[2] = findViewById(R.id.weshop_pane_shop);
		findViewById(R.id.weshop_fav_icon).setOnClickListener(new FavClickListener(this));
		findViewById(R.id.weshop_view_pictures).setOnClickListener(new ViewPicturesClickListener(this));
		findViewById(R.id.weshop_open_link).setOnClickListener(new OpenLinkClickListener(this));
		findViewById(R.id.weshop_open_shop).setOnClickListener(new OpenShopClickListener(this));
		findViewById(R.id.weshop_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.weshop_shop_link1).setOnClickListener(new FirstLinkClickListener(this));
		findViewById(R.id.weshop_shop_link2).setOnClickListener(new SecondLinkClickListener(this));
		findViewById(R.id.weshop_shop_link3).setOnClickListener(new DetailPageClickListener(this));
		findViewById(R.id.weshop_comment_send).setOnClickListener(new SendCommentClickListener(this));
		findViewById(R.id.weshop_tab_details).setOnClickListener(new TabOneClickListener(this));
		findViewById(R.id.weshop_tab_shop).setOnClickListener(new TabTwoClickListener(this));
		// The comments tab needs no helper class: it just shows pane 0.
		findViewById(R.id.weshop_tab_comments).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setTab(0);
			}
		});
		getGallery(this).setOnItemClickListener(new AlbumItemClickListener(this));
		getMoreButton(this).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem list = new ActionItem();
				// Builds a fresh ActionItem whose parameter names the loaded item, for example
				// "ItemId=42", and starts FavListLoadTask with it at position 0.
				list.actionParam = "ItemId=" + pageData.item.itemId;
				new FavListLoadTask(activity, list, 0, null, null, null).execute();
			}
		});
		// Shows the comments pane before any data arrives.
		setTab(0);
		// The load starts from the constructor, so building the view is enough to fetch its data.
		new LoadStarter(this, new PageRequest(true)).onLoad();
	}

	/** Fills the page with the loaded detail and starts the slideshow. */
	public void show(WeShopItemDetail detail) {
		pageData = detail;
		// The title and price are set next; the price is the price text followed by the unit price
		// with two decimals in the default locale, for example 12.5 shown as "12.50".
		WeShopItemDetail.Item item = detail.item;
		((TextView) findViewById(R.id.weshop_title)).setText(item.title);
		((TextView) findViewById(R.id.weshop_price)).setText(item.price.text + String.format("%.2f", item.unitPrice));
		// Quantity starts at 1, and the listener is then called once by hand so the total price
		// shows before the user touches the control.
		getQuantityView(this).setCount(1);
		getQuantityView(this).setOnChange(new PriceChangeListener(this));
		new PriceChangeListener(this).onQuantityChange(1);
		((TextView) findViewById(R.id.weshop_pane_details)).setText(item.description);
		((TextView) findViewById(R.id.weshop_shop_name)).setText(detail.shop.name);
		getFavIcon(this).setImageResource(item.favorited ? R.drawable.p_fav_sel : R.drawable.p_fav);
		// The section is hidden when the favourites list is empty.
		getFavSection(this).setVisibility(item.favorites.size() > 0 ? VISIBLE : GONE);
		// More appears only above six favourites: favCount 7 shows it, 6 hides it.
		getMoreButton(this).setVisibility(item.favCount > 6 ? VISIBLE : GONE);
		favAdapter = new FavListAdapter(this, item.favorites);
		getFavListView(this).setAdapter(favAdapter);
		// Up to three link buttons: button i is shown and titled only when the detail has an i-th
		// link, so two links hide the third button, and any links past the third get no button.
		int[] links = { R.id.weshop_shop_link1, R.id.weshop_shop_link2, R.id.weshop_shop_link3 };
		for (int i = 0; i < links.length; i++) {
			TextView button = (TextView) findViewById(links[i]);
			button.setVisibility(i < detail.shopLinks.size() ? VISIBLE : GONE);
			if (i < detail.shopLinks.size()) {
				button.setText(((ShopLink) detail.shopLinks.get(i)).title);
			}
		}
		// A null list hides the comment list; an empty non-null list keeps it visible with no
		// rows.
		if (detail.extra.items != null) {
			commentAdapter = new CommentAdapter(this, detail.extra.items);
			getCommentListView(this).setAdapter(commentAdapter);
			getCommentListView(this).setVisibility(VISIBLE);
		} else {
			getCommentListView(this).setVisibility(GONE);
		}
		// A new adapter on every show replaces the pictures of any earlier load.
		getGallery(this).setAdapter(new PictureAdapter(item.pictures));
		// The slideshow needs at least two pictures; a later show never starts a second thread
		// while the first one is referenced.
		if (item.pictures.size() > 1 && slideshow == null) {
			slideshow = new Thread(new AutoScrollRunnable(this));
			slideshow.start();
		}
	}

	/** Shows one of the panes: 0 the comments, 1 the description, 2 the shop. */
	public void setTab(int tab) {
		// A tab outside 0 to 2 hides every pane.
		for (int i = 0; i < panes.length; i++) {
			panes[i].setVisibility(i == tab ? VISIBLE : GONE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Tasks are cancelled first; interrupt only asks the slideshow thread to stop and does not
		// wait for it.
		cancelAction.cancelTasks();
		if (slideshow != null) {
			slideshow.interrupt();
		}
	}

	/**
	 * Gallery adapter over picture addresses; each cell is a square half as wide as the screen.
	 */
	private class PictureAdapter extends BaseAdapter {
		private final java.util.ArrayList<String> pictures;

		PictureAdapter(java.util.ArrayList<String> pictures) {
			this.pictures = pictures;
		}

		public int getCount() {
			return pictures.size();
		}

		public Object getItem(int position) {
			return pictures.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled view when one is given, on the assumption that it is an
			// ImageView like the ones this adapter creates.
			ImageView image = convertView != null ? (ImageView) convertView : new ImageView(activity);
			// Example: a 720-pixel-wide screen gives 360 by 360 cells; the same size goes into
			// buildUrl and the image loader.
			int size = activity.screenWidth / 2;
			image.setLayoutParams(new android.widget.Gallery.LayoutParams(size, size));
			// The loader fills the cell and is given the activity's default image and the target
			// size.
			activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, pictures.get(position),
			        size, size), image, activity.defaultImage, size, size, null, 0);
			return image;
		}
	}

	public static BaseActivity getContext(WeShopDetailPageView v) {
		return v.activity;
	}

	public static WeShopItemDetail getPageData(WeShopDetailPageView v) {
		return v.pageData;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		// A plain alert whose OK button only dismisses it; it is built on the activity passed in.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static ImageView getFavIcon(WeShopDetailPageView v) {
		return (ImageView) v.findViewById(R.id.weshop_fav_icon);
	}

	/** The favourites section, shown while anyone has favourited the item. */
	public static View getFavSection(WeShopDetailPageView v) {
		return v.findViewById(R.id.weshop_fav_section);
	}

	public static GridView getFavListView(WeShopDetailPageView v) {
		return (GridView) v.findViewById(R.id.weshop_fav_list);
	}

	public static FavListAdapter getFavAdapter(WeShopDetailPageView v) {
		return v.favAdapter;
	}

	public static void setFavAdapter(WeShopDetailPageView v, FavListAdapter adapter) {
		v.favAdapter = adapter;
	}

	public static View getMoreButton(WeShopDetailPageView v) {
		return v.findViewById(R.id.weshop_fav_more);
	}

	/** The favourite request has ended: the icon takes taps again. */
	public static void resetFavState(WeShopDetailPageView v) {
		getFavIcon(v).setEnabled(true);
	}

	public static MyGallery getGallery(WeShopDetailPageView v) {
		return (MyGallery) v.findViewById(R.id.weshop_gallery);
	}

	public static boolean isReverse(WeShopDetailPageView v) {
		return v.reverse;
	}

	public static void setReverse(WeShopDetailPageView v, boolean reverse) {
		v.reverse = reverse;
	}

	public static void setScrollPending(WeShopDetailPageView v, boolean pending) {
		v.scrollPending = pending;
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return (EditText) v.findViewById(R.id.weshop_comment_input);
	}

	public static String getCommentKeyword(WeShopDetailPageView v) {
		return v.commentKeyword;
	}

	public static void setCommentKeyword(WeShopDetailPageView v, String keyword) {
		v.commentKeyword = keyword;
	}

	public static long getReplyId(WeShopDetailPageView v) {
		return v.replyId;
	}

	public static void setReplyId(WeShopDetailPageView v, long id) {
		v.replyId = id;
	}

	public static long getReplyTargetId(WeShopDetailPageView v) {
		return v.replyTargetId;
	}

	public static void setReplyTargetId(WeShopDetailPageView v, long id) {
		v.replyTargetId = id;
	}

	/** The item the comments belong to. */
	public static long getTargetId(WeShopDetailPageView v) {
		// Reads the loaded detail, so it works only after show.
		return v.pageData.item.itemId;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return (ListView) v.findViewById(R.id.weshop_comment_list);
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		// Looked up from the activity's system services on each call.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static MyRange getQuantityView(WeShopDetailPageView v) {
		return (MyRange) v.findViewById(R.id.weshop_quantity);
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		// Feeds the total-price calculation; it works only after show.
		return v.pageData.item.unitPrice;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.weshop_total_price);
	}

	public static ActionItem getShareItem(WeShopDetailPageView v) {
		return v.action;
	}

	/** The item id the page was opened with. */
	public static String getPageKey(WeShopDetailPageView v) {
		return v.action.zid;
	}

	public static DetailLoadTask getDetailLoadTask(WeShopDetailPageView v) {
		return v.loadTask;
	}

	public static void setLoadTask(WeShopDetailPageView v, DetailLoadTask task) {
		v.loadTask = task;
	}

	public static WeShopLoginCheckTask getLoginCheckTask(WeShopDetailPageView v) {
		return v.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView v, WeShopLoginCheckTask task) {
		v.loginCheckTask = task;
	}

}
