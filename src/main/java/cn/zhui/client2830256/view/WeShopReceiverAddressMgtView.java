/*
 * Builds the receiver-address screen from its layout and holds the state its helper classes share:
 * the hosting activity, the loading dialog, the add button, the list and the current address data.
 * The address data comes from the launching intent's "ReceiverInfo" extra. When that extra is
 * missing, an empty DefaultAddress is created and AddressListLoadTask is started on a new thread
 * to fetch the receivers. Helpers read and replace this state through the static accessors, and
 * list redraws are posted to the main looper.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.AddressListLoadTask;
import unnamed.AddressMgtInitRunnable;
import unnamed.AddressMgtResultHandler;
import unnamed.DefaultAddress;
import unnamed.LoadingDialog;

/**
 * The receiver list (action 210): pick one for the order, open one's details, or add one. Opened
 * without a list, it loads the user's receivers itself.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

	private BaseActivity activity;
	private Dialog progressDialog;
	private View addButton;
	private ListView listView;
	private DefaultAddress addressData;
	private Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_address_mgt, this);
		addButton = findViewById(R.id.ws_address_add);
		listView = (ListView) findViewById(R.id.ws_address_list);
		progressDialog = new LoadingDialog(activity);
		// A null extra means no list was passed in, which triggers the self-load below.
		addressData = (DefaultAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// Activity results reach AddressMgtResultHandler, which is given this view.
		activity.addActivityResultListener(new AddressMgtResultHandler(this));
		if (addressData == null) {
			addressData = new DefaultAddress();
			// Runs on a new thread, so the constructor returns before any receivers arrive; until
			// then addressData is the empty DefaultAddress.
			reloadAddresses(this);
		}
		// Runs synchronously, after addressData has been settled either way, so the initializer
		// sees either the passed-in list or the empty one.
		new AddressMgtInitRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}

	public static DefaultAddress getAddressData(WeShopReceiverAddressMgtView v) {
		return v.addressData;
	}

	public static void setAddressData(WeShopReceiverAddressMgtView v, DefaultAddress data) {
		v.addressData = data;
	}

	/** Redraws the rows; callable from any thread. */
	public static void showAddresses(final WeShopReceiverAddressMgtView v) {
		// When the posted task runs, the list must already hold an adapter that is a BaseAdapter,
		// or the cast fails.
		v.handler.post(new Runnable() {
			public void run() {
				((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
			}
		});
	}

	public static void reloadAddresses(WeShopReceiverAddressMgtView v) {
		// Every call starts its own thread, so two calls run two loads.
		new Thread(new AddressListLoadTask(v)).start();
	}

	/** The handler of the UI thread. */
	public static Handler getHandler(WeShopReceiverAddressMgtView v) {
		return v.handler;
	}

}
