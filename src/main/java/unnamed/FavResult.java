package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to adding or removing a favourite: its status and the entry concerned. */
public class FavResult {

	public ActionResult result;
	public FavoriteEntry item;

	public FavResult(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		result = new ActionResult(json.getString("StatusInfo"));
		if (json.has("item")) {
			item = new FavoriteEntry(json.getJSONObject("item"));
		}
	}

}
