/*
 * Builds the receiver-address form and fills it from the launching intent. With IsModify true it
 * shows the given ReceiverInfo; otherwise it starts from a new one. The region row, save button
 * and activity results are each wired to a helper object given this view. Those helpers reach the
 * fields, dialog and state through the static accessors.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.AddressSaveClickListener;
import unnamed.CityPickerResultHandler;
import unnamed.CitySelectClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver form: a new address (action 211, IsModify false) or changes to one (action 213,
 * IsModify true with its ReceiverInfo). The region comes from the picker.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	/**
	 * Declared as ProgressDialog, so the LoadingDialog assigned below is one; it is public, so it
	 * can be reached without an accessor.
	 */
	public ProgressDialog progressDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Bound to the main looper, so posts from worker threads reach the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Null until setSelectedCities stores a list.
	 */
	private List selectedCities;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_address_add, this);
		provinceText = (TextView) findViewById(R.id.ws_province);
		cityText = (TextView) findViewById(R.id.ws_city);
		districtText = (TextView) findViewById(R.id.ws_district);
		addressEdit = (EditText) findViewById(R.id.ws_street);
		nameEdit = (EditText) findViewById(R.id.ws_receiver_name);
		mobileEdit = (EditText) findViewById(R.id.ws_mobile);
		postCodeEdit = (EditText) findViewById(R.id.ws_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.ws_default_check);
		progressDialog = new LoadingDialog(activity);
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		// IsModify true requires a ReceiverInfo extra, since its fullAddress is split next.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// fullAddress is split on single spaces into at most four parts, the last taking the
			// rest. "P C D street no 5" gives province P, city C and district D; "P C" gives P, C
			// and an empty district thanks to the length checks.
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			provinceText.setText(parts[0]);
			cityText.setText(parts.length > 1 ? parts[1] : "");
			districtText.setText(parts.length > 2 ? parts[2] : "");
			// The street box takes the separate address field, not the fourth split part.
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.receiverName);
			mobileEdit.setText(receiverInfo.mobileNumber);
			postCodeEdit.setText(receiverInfo.postCode);
		}
		// An edited address keeps its own default flag; a new one is pre-checked only when the
		// intent's IsFirst is true, and it is false if the extra is absent.
		defaultCheck.setChecked(modify ? receiverInfo.isDefault : intent.getBooleanExtra("IsFirst", false));
		findViewById(R.id.ws_region_row).setOnClickListener(new CitySelectClickListener(this));
		findViewById(R.id.ws_save).setOnClickListener(new AddressSaveClickListener(this));
		activity.addActivityResultListener(new CityPickerResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
		return v.uiHandler;
	}

	public static void showErrorDialog(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.errortitle)
		        .setMessage(message).setNeutralButton(R.string.back, new DismissDialogClickListener(v)).show();
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
		v.selectedCities = cities;
	}

	public static List getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
		return v.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView v) {
		return v.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
		return v.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
		return v.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
		return v.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return v.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return v.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		// Reads the checkbox live, so it reflects the user's last change rather than the initial
		// value.
		return v.defaultCheck.isChecked();
	}

}
