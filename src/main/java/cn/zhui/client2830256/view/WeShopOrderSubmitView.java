/*
 * Drives the order confirmation page: the constructor reads the ActionItem's parameter, shows a
 * loading dialog and calls load on a worker thread. load queries the order-confirm page and posts
 * the parsed reply to a main-looper handler. show then fills the item, price, count, receiver and
 * total and, only on success, wires the receiver block, submit button and count text to helper
 * listeners. Those helpers read and change the page's state, such as the receiver and area ids,
 * count dialog, freight, discount and running total, through static accessors; each private field
 * is reachable through one.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.AddressClickListener;
import unnamed.ApiConstants;
import unnamed.DialogDismissListener2;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.OrderGoods;
import unnamed.OrderInfo;
import unnamed.OrderSubmitResult;
import unnamed.QuantityDialogClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultListener;
import unnamed.SubmitViewRef;

import org.json.JSONObject;

/**
 * The order page (action 200001, the item in the action's parameter): receiver, count, total and a
 * message to the seller; submit places the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {

	private BaseActivity activity;
	private Dialog progressDialog;
	/**
	 * Bound to the main looper, so runnables posted from the loading thread run where views can be
	 * changed.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private OrderInfo orderInfo;
	private OrderGoods item;
	/**
	 * These start as empty strings, not null, so their getters return text even before a reply
	 * arrives.
	 */
	private String deliver = "";
	private String buyComment = "";
	/**
	 * Stays 0 when the reply carries no receiver, until setReceiverId changes it.
	 */
	private long receiverId;
	private int areaId;
	private OrderSubmitResult feeResult;
	private double freight;
	private double discount;
	private double totalPrice;
	private Dialog countDialog;
	private boolean countChanged;
	private int pendingCount;
	private View receiverLayout;
	private View noReceiverText;
	private TextView receiverNameText;
	private TextView receiverPhoneText;
	private TextView receiverAddressText;
	private TextView countText;
	private TextView totalText;
	private EditText commentEdit;

	public WeShopOrderSubmitView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit, this);
		receiverLayout = findViewById(R.id.ws_order_receiver);
		noReceiverText = findViewById(R.id.ws_order_no_receiver);
		receiverNameText = (TextView) findViewById(R.id.ws_order_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.ws_order_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.ws_order_receiver_address);
		countText = (TextView) findViewById(R.id.ws_order_count);
		totalText = (TextView) findViewById(R.id.ws_order_total);
		commentEdit = (EditText) findViewById(R.id.ws_order_comment);
		progressDialog = new LoadingDialog(activity);
		activity.addActivityResultListener(new ReceiverResultListener(this));
		// The launching intent must carry an ActionItem extra; its actionParam becomes the query
		// string of the confirm request.
		final String param = ((ActionItem) activity.getIntent().getSerializableExtra("ActionItem")).actionParam;
		// Shown before the thread starts. It is dismissed either with the reply on the UI thread
		// or in the failure branch of load.
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				load(param);
			}
		}).start();
	}

	/** Asks the server to prepare the order of the item, then shows it. */
	void load(String param) {
		try {
			// The URL is the server path with the page extension, then the action parameter and
			// the common parameters. The ? is added here, so param is query text without one.
			String url = ApiConstants.getServerUrl(activity, "/weshop/order/WsOrderConfirm."
			        + ApiConstants.pageExtension + "?" + param + ApiConstants.getCommonParams(activity));
			// Runs on the worker thread; parsing happens here, so only a ready JSONObject is
			// handed to the UI.
			final JSONObject reply = new JSONObject(HttpClient.request(activity, url, 0, true, false));
			handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					show(reply);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
	}

	void show(JSONObject reply) {
		JSONObject status = reply.optJSONObject("StatusInfo");
		// On failure the server's message is shown and nothing below runs, so the receiver block,
		// submit button and count text get no click listener.
		if (!status.optBoolean("success")) {
			showMessage(this, activity, status.optString("message"));
			return;
		}
		orderInfo = new OrderInfo(reply.optJSONObject("orderInfo"));
		item = new OrderGoods(this, reply.optJSONObject("item"));
		deliver = reply.optString("deliver");
		freight = reply.optDouble("freight", 0);
		discount = reply.optDouble("discount", 0);
		JSONObject receiver = reply.optJSONObject("receiver");
		// Without a receiver object the ids stay as they were, and the receiver views keep the
		// layout's visibility.
		if (receiver != null) {
			ReceiverInfo info = new ReceiverInfo(receiver);
			receiverId = info.id;
			// The area id is taken from the receiver's province id.
			areaId = info.provinceId;
			receiverLayout.setVisibility(View.VISIBLE);
			noReceiverText.setVisibility(View.GONE);
			receiverNameText.setText(info.receiverName);
			receiverPhoneText.setText(info.mobileNumber);
			receiverAddressText.setText(info.address);
		}
		((TextView) findViewById(R.id.ws_order_title)).setText(item.title);
		((TextView) findViewById(R.id.ws_order_price)).setText(item.price.text + item.price.value);
		// The count text shows item.buyCount as sent by the server; the
		// QuantityDialogClickListener wired below is attached to it.
		countText.setText("" + item.buyCount);
		// The total is unit price times count, minus discount, plus freight. Price "12.50", count
		// 2, discount 1 and freight 5 give 25 - 1 + 5 = 29, shown as the price prefix followed by
		// "29.00". A price value that does not parse as a number throws here.
		totalPrice = Double.parseDouble(item.price.value) * item.buyCount - discount + freight;
		totalText.setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
		findViewById(R.id.ws_order_receiver_block).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.ws_order_submit).setOnClickListener(new SubmitViewRef(this));
		countText.setOnClickListener(new QuantityDialogClickListener(this));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	public static OrderInfo getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static OrderGoods getItem(WeShopOrderSubmitView v) {
		return v.item;
	}

	/**
	 * Reads through item, so this and getPricePrefix are only valid after show has set item.
	 */
	public static int getBuyCount(WeShopOrderSubmitView v) {
		return v.item.buyCount;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView v) {
		return v.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.countDialog = dialog;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView v) {
		return v.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
		v.countChanged = changed;
	}

	public static int getPendingCount(WeShopOrderSubmitView v) {
		return v.pendingCount;
	}

	public static void setPendingCount(WeShopOrderSubmitView v, int count) {
		v.pendingCount = count;
	}

	public static long getReceiverId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView v, long id) {
		v.receiverId = id;
	}

	public static int getAreaId(WeShopOrderSubmitView v) {
		return v.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView v, int id) {
		v.areaId = id;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static void setFeeResult(WeShopOrderSubmitView v, OrderSubmitResult result) {
		v.feeResult = result;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static void setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
	}

	/** Takes an amount off the total. */
	public static void revertAmount(WeShopOrderSubmitView v, double amount) {
		// Both amount helpers change only the field; totalText keeps its old text until a caller
		// sets it again.
		v.totalPrice -= amount;
	}

	/** Adds an amount to the total. */
	public static void applyAmount(WeShopOrderSubmitView v, double amount) {
		v.totalPrice += amount;
	}

	public static double getTotalPrice(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
		v.totalPrice = total;
	}

	public static TextView getTotalText(WeShopOrderSubmitView v) {
		return v.totalText;
	}

	public static String getPricePrefix(WeShopOrderSubmitView v) {
		return v.item.price.text;
	}

	public static TextView getCountText(WeShopOrderSubmitView v) {
		return v.countText;
	}

	public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setMessage(message)
		        .setPositiveButton(R.string.ok, new DialogDismissListener2(v)).show();
	}

	public static View getReceiverLayout(WeShopOrderSubmitView v) {
		return v.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView v) {
		return v.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) {
		return v.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView v) {
		return v.receiverAddressText;
	}

	public static View getNoReceiverText(WeShopOrderSubmitView v) {
		return v.noReceiverText;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView v) {
		return v.commentEdit;
	}

	public static String getBuyComment(WeShopOrderSubmitView v) {
		return v.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView v, String comment) {
		v.buyComment = comment;
	}

	public static String getDeliver(WeShopOrderSubmitView v) {
		return v.deliver;
	}

}
