/*
 * Parses a JSON reply into one page of conversations: the required StatusInfo becomes the status,
 * and each object in items becomes a ListItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of the latest conversations. */
public class LastListResult {

	public ActionResult status;
	public ArrayList items = new ArrayList();
	public int pageIndex;
	public int pageCount;

	public LastListResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ListItem(array.getJSONObject(i)));
		}
		// Missing paging fields default to 1, so a reply without them reads as page 1 of 1.
		pageIndex = json.optInt("pageIndex", 1);
		pageCount = json.optInt("pageCount", 1);
	}

}
