/*
 * Parses one picker level's reply: the StatusInfo string goes into an ActionResult, then the
 * cities array into CityItem objects. hasData tells whether any came back.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions under one parent region, for one level of the picker. */
public class CityListInfo implements Serializable {

	/**
	 * Being transient, the status is dropped when the object is serialized.
	 */
	public transient ActionResult status;
	public boolean hasData;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListInfo(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		// getString throws JSONException when StatusInfo is missing, failing the parse; a missing
		// cities array only gives an empty list.
		status = new ActionResult(reply.getString("StatusInfo"));
		JSONArray list = reply.optJSONArray("cities");
		for (int i = 0; list != null && i < list.length(); i++) {
			cities.add(new CityItem(list.getJSONObject(i)));
		}
		hasData = cities.size() > 0;
	}

}
