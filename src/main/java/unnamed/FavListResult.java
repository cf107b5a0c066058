/*
 * Parses the favourites list reply: the status through ApiClient.status, the categories through
 * ActionItem.list and each item as a PictureItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The favourites list ("ListInfo"): its status, the category actions and the entries. */
public class FavListResult implements Serializable {

	/**
	 * Transient, so the status is lost when the result is serialized.
	 */
	public transient ActionResult status;
	public ArrayList categories;
	public ArrayList items = new ArrayList();

	public FavListResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = ApiClient.status(json);
		categories = ActionItem.list(json.optJSONArray("categories"));
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			// getJSONObject throws on a non-object entry, failing the whole parse.
			items.add(new PictureItem(list.getJSONObject(i)));
		}
	}

}
