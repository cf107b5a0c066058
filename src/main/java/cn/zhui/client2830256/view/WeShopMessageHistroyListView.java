/*
 * A conversation view whose behavior mostly comes from outside classes, each given this view.
 * setData stores the first result, sets the page index to 1, and runs HistoryUpdateRunnable at
 * once. It then wires the scroll listener, the send listener, the preview click, and the finish
 * and result callbacks. The static accessors share the loading flag, page index and count, message
 * list, message times, date format and preview views with those classes. postHistoryUpdate runs
 * the update again through the handler.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ChatInputBox;
import unnamed.ActionItem;
import unnamed.ActionResult2;
import unnamed.ChatMessage;
import unnamed.DialogDismissListener;
import unnamed.HistoryClickListener;
import unnamed.HistoryFinishListener;
import unnamed.HistoryLoadRunnable;
import unnamed.HistoryLoader;
import unnamed.HistoryResultListener;
import unnamed.HistoryScrollListener;
import unnamed.HistoryUpdateRunnable;
import unnamed.ImageItem;
import unnamed.MessageAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** A conversation, 10 messages a page, older pages above; the input box sends. */
public class WeShopMessageHistroyListView extends RelativeLayout {

	/**
	 * Public and never assigned in this class.
	 */
	public MessageAdapter messageAdapter;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResult2 historyResult;
	private boolean loading;
	private int pageIndex;
	private int pageCount;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	/**
	 * One list for the view's whole life; outside code changes its contents through
	 * getMessageList.
	 */
	private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	private String previousTime;
	private String lastTime;
	/**
	 * SimpleDateFormat keeps mutable state and this instance is shared, so it should be used from
	 * one thread at a time.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private List<ImageItem> imageItems;
	private final ListView list;
	private final ChatInputBox input;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.wsm_history, this);
		list = (ListView) findViewById(R.id.wsm_history_list);
		input = (ChatInputBox) findViewById(R.id.wsm_input);
	}

	/** Shows the first page and wires scrolling, sending, the preview and leaving. */
	public void setData(BaseActivity activity, ActionResult2 result, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// The result's images are kept for getImageItems.
		this.imageItems = result.images;
		list.setOnScrollListener(new HistoryScrollListener(this));
		// The index is set to 1 before the first update runs, so the update sees page 1.
		pageIndex = 1;
		// Stored before the update runnable is built, so getHistoryResult already returns this
		// result.
		historyResult = result;
		// Called directly, not posted, so the first page is shown on the caller's thread before
		// setData returns.
		new HistoryUpdateRunnable(this).run();
		input.setOnSendListener(new HistoryLoader(this));
		findViewById(R.id.wsm_preview).setOnClickListener(new HistoryClickListener(this));
		// Overwrites both activity callbacks with this conversation's handlers.
		activity.finishCallback = new HistoryFinishListener(this);
		activity.resultCallback = new HistoryResultListener(this);
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
		return v.actionItem;
	}

	public static ActionResult2 getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, ActionResult2 result) {
		v.historyResult = result;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageHistroyListView v, int page) {
		v.pageIndex = page;
	}

	/**
	 * Moves the index on by one, for example from 1 to 2 before an older page is requested.
	 */
	public static void incrementPageIndex(WeShopMessageHistroyListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int count) {
		v.pageCount = count;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	/**
	 * Posting instead of running lets a background thread ask for the update.
	 */
	public static void postHistoryUpdate(WeShopMessageHistroyListView v) {
		v.handler.post(new HistoryUpdateRunnable(v));
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView v) {
		// Each call returns a new runnable.
		return new HistoryLoadRunnable(v);
	}

	public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
		        .setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
	}

	public static ArrayList<ChatMessage> getMessageList(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getMessageListView(WeShopMessageHistroyListView v) {
		return v.list;
	}

	public static String getPreviousMessageTime(WeShopMessageHistroyListView v) {
		return v.previousTime;
	}

	public static void setPreviousMessageTime(WeShopMessageHistroyListView v, String time) {
		v.previousTime = time;
	}

	public static String getLastMessageTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastMessageTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static ChatInputBox getChatInputBox(WeShopMessageHistroyListView v) {
		return v.input;
	}

	public static List<ImageItem> getImageItems(WeShopMessageHistroyListView v) {
		return v.imageItems;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
		// Looked up on each call rather than cached.
		return (ImageView) v.findViewById(R.id.wsm_preview_image);
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.wsm_preview_title);
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.wsm_preview_detail);
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.wsm_preview);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.wsm_preview_arrow);
	}

	public static View getPreviewCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.wsm_preview_close);
	}

}
