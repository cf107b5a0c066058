/*
 * Displays one stored receiver read from the ReceiverInfo extra of the launching intent, splitting
 * its full address into province, city and district. The modify and default buttons and the
 * activity results are each handed to a helper object built with this view. Those helpers reach
 * the text views, dialog, handler and current ReceiverInfo through the static accessors, and
 * setReceiverInfo lets them swap the held receiver.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.AddressDetailResultHandler;
import unnamed.AddressModifyClickListener;
import unnamed.AddressReloadClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/** One receiver's details (action 200004): modify it, or make it the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;
	private Dialog progressDialog;
	/**
	 * Main-looper handler, so work posted from other threads runs on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private ReceiverInfo receiverInfo;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private TextView addressText;
	private TextView nameText;
	private TextView mobileText;
	private TextView postCodeText;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_address_detail, this);
		provinceText = (TextView) findViewById(R.id.ws_detail_province);
		cityText = (TextView) findViewById(R.id.ws_detail_city);
		districtText = (TextView) findViewById(R.id.ws_detail_district);
		addressText = (TextView) findViewById(R.id.ws_detail_street);
		nameText = (TextView) findViewById(R.id.ws_detail_name);
		mobileText = (TextView) findViewById(R.id.ws_detail_mobile);
		postCodeText = (TextView) findViewById(R.id.ws_detail_postcode);
		// Created up front but not shown here.
		progressDialog = new LoadingDialog(activity);
		// The intent must carry this extra; the split on the next line dereferences it at once.
		receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// With a limit of 4, "P C D Road 8" splits into P, C, D and "Road 8". Only the first three
		// parts are used, and a shorter address leaves city or district empty.
		String[] parts = receiverInfo.fullAddress.split(" ", 4);
		provinceText.setText(parts[0]);
		cityText.setText(parts.length > 1 ? parts[1] : "");
		districtText.setText(parts.length > 2 ? parts[2] : "");
		// The street line shows the separate address field rather than the fourth part.
		addressText.setText(receiverInfo.address);
		nameText.setText(receiverInfo.receiverName);
		mobileText.setText(receiverInfo.mobileNumber);
		postCodeText.setText(receiverInfo.postCode);
		findViewById(R.id.ws_detail_modify).setOnClickListener(new AddressModifyClickListener(this));
		findViewById(R.id.ws_detail_default).setOnClickListener(new AddressReloadClickListener(this));
		activity.addActivityResultListener(new AddressDetailResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
		return v.uiHandler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	/**
	 * Replaces only the held object; the text views keep their current text until set through the
	 * getters.
	 */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
		v.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView v) {
		return v.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView v) {
		return v.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView v) {
		return v.districtText;
	}

	public static TextView getAddressText(WeShopReceiverAddressDetailView v) {
		return v.addressText;
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView v) {
		return v.nameText;
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView v) {
		return v.mobileText;
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView v) {
		return v.postCodeText;
	}

}
