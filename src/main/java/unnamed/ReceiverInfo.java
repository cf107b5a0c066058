/*
 * Holds one delivery address, either built empty for a new entry or read from JSON, where every
 * missing key falls back to 0, false or empty text.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One receiver address of the user; region ids are 0 until picked. */
public class ReceiverInfo implements Serializable {

	/**
	 * Stays 0 in a new, unsaved receiver; ReceiverInfoUpdateRunnable sends this id when it prices
	 * the cart again.
	 */
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/**
	 * Text fields start empty, so a receiver made with the no-argument constructor shows no null.
	 */
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	/** "Province City District street". */
	public String fullAddress = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("id");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		address = json.optString("address");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		postCode = json.optString("postCode");
		fullAddress = json.optString("fullAddress");
		areaCode = json.optString("areaCode");
		phoneNumber = json.optString("phoneNumber");
		phoneExt = json.optString("phoneExt");
		isDefault = json.optBoolean("isDefault");
	}

}
