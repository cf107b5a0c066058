/*
 * Parses one page of a tab list reply: the status from StatusInfo, each items entry as a
 * MessageItem in reply order, the next-page token and the page number.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a post's tab list; nextPage is null on the last page. */
public class WeiboListResult {

	public ActionResult status;
	public Data data = new Data();
	public Paging paging = new Paging();

	public static class Data {
		public List list = new List();
	}

	public static class List {
		public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
		public String nextPage;
	}

	public static class Paging {
		public int page;
	}

	public WeiboListResult(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			data.list.items.add(new MessageItem(items.getJSONObject(i)));
		}
		// isNull is true both for a missing key and for JSON null, so either case leaves nextPage
		// null; any other value is kept as a string.
		data.list.nextPage = json.isNull("nextPage") ? null : json.optString("nextPage");
		paging.page = json.optInt("page");
	}

}
