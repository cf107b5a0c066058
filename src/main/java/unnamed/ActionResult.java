package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The StatusInfo object of a reply: success, message and the actions offered with it. */
public class ActionResult implements java.io.Serializable {

	public boolean success;
	public String message;
	public ArrayList actions;
	public boolean isLast;

	public ActionResult(String statusInfo) throws JSONException {
		JSONObject json = new JSONObject(statusInfo);
		success = json.optBoolean("success");
		message = json.optString("message");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

}
