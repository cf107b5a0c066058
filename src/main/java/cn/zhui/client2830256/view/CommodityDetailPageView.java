/*
 * Shows a commodity's detail page from the content_commodity_detail layout. bind stores the
 * activity, the page's action item and the fetched result, creates the loading dialog and installs
 * this view's load and reload callbacks on the activity. It then passes the page content to setUI,
 * which posts a DetailUiUpdater to the main-looper handler so the views are filled on the UI
 * thread whoever calls it. reload shows the dialog and runs the single loadTask on a new thread.
 * The static accessors share the response, the actions, the picture URLs and the images with these
 * helpers, and look up the layout's sub-views by id on each call.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DetailLoadCallback;
import unnamed.DetailLoadTask2;
import unnamed.DetailPayload;
import unnamed.DetailUiUpdater;
import unnamed.DetailUpdateCallback;
import unnamed.HtmlPageResult;
import unnamed.ImageEntry;
import unnamed.ItemLauncher;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A commodity's detail page: its pictures, texts and prices, two buttons, a link, the shop and
 * more images. DetailLoadTask2 fetches it, DetailUiUpdater fills it.
 */
public class CommodityDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem pageInfo;
	private HtmlPageResult response;
	/**
	 * Cleared by showResultMessage; helpers read and write it through isLoading and setLoading.
	 */
	private boolean loading;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	/**
	 * Built once with the view and reused, so every reload runs the same Runnable instance on a
	 * new thread.
	 */
	private Runnable loadTask = new DetailLoadTask2(this);
	private String[] pictureUrls;
	private ActionItem productAction, linkAction, optionAction, shopAction;
	/**
	 * Null until setImages is called.
	 */
	private ArrayList<ImageEntry> images;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Only the layout is inflated here. activity, response and the dialog stay null until
		// bind, so bind must come before reload or showResultMessage.
		LayoutInflater.from(context).inflate(R.layout.content_commodity_detail, this, true);
	}

	/** Shows the page already fetched and gives the activity its hooks. */
	public void bind(BaseActivity act, ActionItem ai, HtmlPageResult hpr) {
		activity = act;
		pageInfo = ai;
		response = hpr;
		progressDialog = LoadingDialog.create(act);
		// These replace the activity's previous callbacks, so the activity's loads and reloads now
		// reach this view.
		act.loadCallback = new DetailLoadCallback(this);
		act.reloadCallback = new DetailUpdateCallback(this);
		// page.content must be a DetailPayload, since setUI casts it.
		setUI(act, hpr.page.content);
	}

	/** Fills the views on the UI thread; called from the loading thread too. */
	public void setUI(BaseActivity act, Object content) {
		// The cast runs on the calling thread before posting, so content of another type throws
		// there rather than on the UI thread.
		handler.post(new DetailUiUpdater(this, (DetailPayload) content, act));
	}

	public void showResultMessage(BaseActivity act, ActionResult result) {
		// The dialog goes away and loading is cleared before the message appears.
		progressDialog.dismiss();
		loading = false;
		ItemLauncher.showMessage(act, result.message, result);
	}

	public static void reload(CommodityDetailPageView v, BaseActivity act) {
		v.progressDialog.show();
		// The dialog is shown first so it covers the fetch that the new thread runs.
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
	public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
	public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
	public static HtmlPageResult getResponse(CommodityDetailPageView v) { return v.response; }
	public static void setResponse(CommodityDetailPageView v, HtmlPageResult r) { v.response = r; }
	public static ActionItem getPageInfo(CommodityDetailPageView v) { return v.pageInfo; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static Dialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
	public static String[] getPictureUrls(CommodityDetailPageView v) { return v.pictureUrls; }
	public static void setPictureUrls(CommodityDetailPageView v, String[] urls) { v.pictureUrls = urls; }
	public static ActionItem getProductAction(CommodityDetailPageView v) { return v.productAction; }
	public static void setProductAction(CommodityDetailPageView v, ActionItem a) { v.productAction = a; }
	public static ActionItem getLinkAction(CommodityDetailPageView v) { return v.linkAction; }
	public static void setLinkAction(CommodityDetailPageView v, ActionItem a) { v.linkAction = a; }
	public static ActionItem getOptionAction(CommodityDetailPageView v) { return v.optionAction; }
	public static void setOptionAction(CommodityDetailPageView v, ActionItem a) { v.optionAction = a; }
	public static ActionItem getShopAction(CommodityDetailPageView v) { return v.shopAction; }
	public static void setShopAction(CommodityDetailPageView v, ActionItem a) { v.shopAction = a; }
	public static ArrayList<ImageEntry> getImages(CommodityDetailPageView v) { return v.images; }
	public static void setImages(CommodityDetailPageView v, ArrayList<ImageEntry> images) { v.images = images; }

	/**
	 * Each getter searches the view tree by id on every call; findViewById returns null when the
	 * id is not in the layout.
	 */
	public static ImageView getMainImage(CommodityDetailPageView v) { return (ImageView) v.findViewById(R.id.cd_main_image); }
	public static TextView getTitleView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_title); }
	public static TextView getSubtitleView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_subtitle); }
	public static TextView getPriceView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_price); }
	public static TextView getOriginalPriceView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_original_price); }
	public static TextView getInfoView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_info); }
	public static TextView getNoteView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_note); }
	public static TextView getRemarkView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_remark); }
	/**
	 * The two buttons come back as plain Views, and their labels are reached through the separate
	 * text getters.
	 */
	public static View getFirstButton(CommodityDetailPageView v) { return v.findViewById(R.id.cd_first_button); }
	public static TextView getFirstButtonText(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_first_button_text); }
	public static View getSecondButton(CommodityDetailPageView v) { return v.findViewById(R.id.cd_second_button); }
	public static TextView getSecondButtonText(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_second_button_text); }
	public static View getLinkLayout(CommodityDetailPageView v) { return v.findViewById(R.id.cd_link); }
	public static TextView getLinkTitleView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_link_title); }
	public static TextView getLinkSubtitleView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_link_subtitle); }
	public static TextView getLinkSummaryView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_link_summary); }
	public static View getShopLayout(CommodityDetailPageView v) { return v.findViewById(R.id.cd_shop); }
	public static ImageView getShopIcon(CommodityDetailPageView v) { return (ImageView) v.findViewById(R.id.cd_shop_icon); }
	public static TextView getShopNameView(CommodityDetailPageView v) { return (TextView) v.findViewById(R.id.cd_shop_name); }
	public static ImageView getShopBadge(CommodityDetailPageView v) { return (ImageView) v.findViewById(R.id.cd_shop_badge); }
	/**
	 * The shop's tap target is its own view, apart from the shop layout.
	 */
	public static View getShopClickView(CommodityDetailPageView v) { return v.findViewById(R.id.cd_shop_enter); }
	public static View getImageSection(CommodityDetailPageView v) { return v.findViewById(R.id.cd_images); }
	public static GridView getImageGallery(CommodityDetailPageView v) { return (GridView) v.findViewById(R.id.cd_gallery); }
	public static ImageView getCloseButton(CommodityDetailPageView v) { return (ImageView) v.findViewById(R.id.cd_close); }

}
