package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to posting a comment: its status and the comment as stored. */
public class CommentResult {

	public ActionResult result;
	public CommentItem comment;

	public CommentResult(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		result = new ActionResult(json.getString("StatusInfo"));
		if (json.has("comment")) {
			comment = new CommentItem(json.getJSONObject("comment"));
		}
	}

}
