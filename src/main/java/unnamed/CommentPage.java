/*
 * Builds one page of a comment list from a JSON reply: the status, a Paging pair and the comments
 * parsed by CommentItem.list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a comment list, with the paging it belongs to. */
public class CommentPage {

	public ActionResult status;
	public Paging paging = new Paging();
	public ArrayList comments;

	public static class Paging {
		public int current;
		public int count;
	}

	/**
	 * Throws without "StatusInfo"; absent page numbers read as 0, and an absent comments array
	 * gives an empty list.
	 */
	public CommentPage(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		paging.current = json.optInt("currentPage");
		paging.count = json.optInt("pageCount");
		comments = CommentItem.list(json.optJSONArray("comments"));
	}

}
