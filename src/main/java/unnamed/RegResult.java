/*
 * Parses a registration reply, copying the status's success flag and message into response; a
 * reply without StatusInfo throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to an automatic registration: the status and the new account's credentials. */
public class RegResult {

	public Response response = new Response();
	public String loginStr;
	public String username;
	public String password;

	public static class Response {
		public boolean succeeded;
		public String title;
	}

	public RegResult(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		ActionResult status = new ActionResult(reply.getString("StatusInfo"));
		response.succeeded = status.success;
		// This message becomes the text RetryRunnable shows when a registration fails.
		response.title = status.message;
		loginStr = reply.optString("loginStr");
		username = reply.optString("username");
		password = reply.optString("password");
	}

}
