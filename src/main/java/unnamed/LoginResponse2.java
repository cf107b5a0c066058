/*
 * Parses a login reply: StatusInfo is required and becomes the status, while the user fields are
 * optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The shop's login replies: the status and the user logged in. */
public class LoginResponse2 {

	public ActionResult status;
	public JSONObject userInfo;
	public String userId;
	public String userName;
	public String token;

	public LoginResponse2(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		// userInfo is null when absent, while each string field falls back to an empty string.
		userInfo = json.optJSONObject("userInfo");
		userId = json.optString("userId");
		userName = json.optString("userName");
		token = json.optString("token");
	}

}
