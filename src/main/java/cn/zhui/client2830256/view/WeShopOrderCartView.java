/*
 * Shows the cart screen: the constructor inflates the layout, wires the receiver row and an
 * activity-result listener through helper objects, and fetches the cart on a worker thread. The
 * reply string is handed back to the UI thread, where onCartLoaded parses it and fills the item
 * lines and totals. It also fills the receiver when none is chosen yet. Static accessors expose
 * the private views, dialog and receiver ids to those helpers.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartCallback;
import unnamed.OrderCartHost;

import org.json.JSONArray;
import org.json.JSONObject;

/** The cart (action 200007): its items and their total with the postage to the chosen receiver. */
public class WeShopOrderCartView extends LinearLayout implements OrderCartCallback {

	private BaseActivity activity;
	private Dialog loadingDialog;
	private TextView addressView;
	private TextView phoneView;
	private View addButton;
	private long receiverInfoId;
	private int addressId;

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		addressView = (TextView) findViewById(R.id.ws_cart_address);
		phoneView = (TextView) findViewById(R.id.ws_cart_phone);
		addButton = findViewById(R.id.ws_cart_add);
		loadingDialog = new LoadingDialog(activity);
		findViewById(R.id.ws_cart_receiver).setOnClickListener(new OrderCartHost(this));
		activity.addActivityResultListener(new OrderCartActivityResultListener(this, this));
		// The network call runs off the UI thread; a failure only prints its stack trace, so the
		// screen stays as inflated.
		new Thread(new Runnable() {
			public void run() {
				try {
					final String reply = ApiClient.getCart(WeShopOrderCartView.this.activity, 0);
					// Views may only be touched on the UI thread, hence the hop before parsing.
					WeShopOrderCartView.this.activity.runOnUiThread(new Runnable() {
						public void run() {
							onCartLoaded(reply);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Shows the cart's items and totals. */
	public void onCartLoaded(String reply) {
		try {
			JSONObject cart = new JSONObject(reply);
			StringBuilder lines = new StringBuilder();
			JSONArray items = cart.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// Each item adds one line such as "Tea x 2"; missing keys give an empty title or a
				// count of 0, and trim below removes the last newline.
				lines.append(item.optString("title")).append(" x ").append(item.optInt("count")).append('\n');
			}
			((TextView) findViewById(R.id.ws_cart_items)).setText(lines.toString().trim());
			((TextView) findViewById(R.id.ws_cart_total)).setText(activity.getString(R.string.ws_cart_total,
			        cart.optString("goods"), cart.optString("postage"), cart.optString("total")));
			JSONObject receiver = cart.optJSONObject("receiver");
			// An addressId of 0 means no receiver is set yet; once an id is stored, a later reply
			// does not replace the shown receiver. Both ids get the same value here.
			if (receiver != null && addressId == 0) {
				addressId = receiver.optInt("id");
				receiverInfoId = addressId;
				addressView.setVisibility(View.VISIBLE);
				phoneView.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.GONE);
				addressView.setText(activity.getString(R.string.ws_receiver_label) + " "
				        + receiver.optString("receiverName") + "  " + receiver.optString("fullAddress"));
				phoneView.setText(receiver.optString("mobileNumber"));
			}
		} catch (Exception e) {
			// A malformed reply stops filling at the failing step and leaves the rest of the
			// screen unchanged.
			e.printStackTrace();
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static TextView getAddressView(WeShopOrderCartView v) {
		return v.addressView;
	}

	public static TextView getPhoneView(WeShopOrderCartView v) {
		return v.phoneView;
	}

	public static View getAddButton(WeShopOrderCartView v) {
		return v.addButton;
	}

	public static void setReceiverInfoId(WeShopOrderCartView v, long id) {
		v.receiverInfoId = id;
	}

	public static int getAddressId(WeShopOrderCartView v) {
		return v.addressId;
	}

	public static void setAddressId(WeShopOrderCartView v, int id) {
		v.addressId = id;
	}

	public static Dialog getLoadingDialog(WeShopOrderCartView v) {
		return v.loadingDialog;
	}

}
