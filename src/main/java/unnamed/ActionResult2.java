/*
 * Parses one conversation page reply into its StatusInfo, its message list, its page index and
 * count, and its image list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a conversation, newest message first, with the images its messages show. */
public class ActionResult2 implements Serializable {

	public ActionResult status;
	public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	public PageInfo pageInfo = new PageInfo();
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	public static class PageInfo implements Serializable {
		public int pageIndex;
		public int pageCount;
	}

	public ActionResult2(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		// StatusInfo is required: a reply without it throws, as does any array entry that is not a
		// JSON object.
		status = new ActionResult(json.getString("StatusInfo"));
		JSONArray array = json.optJSONArray("messages");
		// A missing array leaves its list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			messages.add(new ChatMessage(array.getJSONObject(i)));
		}
		// Missing paging fields default to 1, so such a reply reads as page 1 of 1.
		pageInfo.pageIndex = json.optInt("pageIndex", 1);
		pageInfo.pageCount = json.optInt("pageCount", 1);
		array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(new ImageItem(array.getJSONObject(i)));
		}
	}

}
