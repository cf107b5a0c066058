/*
 * Parses one grid reply in a single pass: status through ApiClient.status, then the optional
 * header, then the picture and image arrays with each entry turned into its item type, then the
 * page count. A missing header or array leaves the field defaults of an empty title and empty
 * lists, and a missing pageCount gives 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a picture or image grid, with its header and the number of pages. */
public class GridPageResult {

	public ActionResult result;
	public HeaderInfo headerInfo = new HeaderInfo();
	public ArrayList pictureItems = new ArrayList();
	public ArrayList imageItems = new ArrayList();
	public int pageCount;

	public GridPageResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		result = ApiClient.status(json);
		JSONObject header = json.optJSONObject("header");
		if (header != null) {
			headerInfo.title = header.optString("title");
			headerInfo.items = ActionItem.list(header.optJSONArray("items"));
		}
		JSONArray list = json.optJSONArray("pictureItems");
		for (int i = 0; list != null && i < list.length(); i++) {
			pictureItems.add(new PictureItem(list.getJSONObject(i)));
		}
		list = json.optJSONArray("imageItems");
		for (int i = 0; list != null && i < list.length(); i++) {
			imageItems.add(new ImageItem(list.getJSONObject(i)));
		}
		pageCount = json.optInt("pageCount");
	}

}
