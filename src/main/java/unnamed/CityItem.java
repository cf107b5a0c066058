/*
 * Holds a region's numeric id and name, read from JSON (missing fields give 0 and an empty string)
 * or from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/** One province, city or district. */
public class CityItem implements Parcelable, Serializable {

	public int id;
	public String name;

	public CityItem(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
	}

	/**
	 * Reads id then name, the order writeToParcel writes them; changing one order without the
	 * other mixes up the fields.
	 */
	CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * Android uses CREATOR to rebuild items, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

}
