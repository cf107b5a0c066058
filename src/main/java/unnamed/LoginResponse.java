package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to a login, registration or rename: the status and the (new) login string. */
public class LoginResponse extends ServerResponse {

	public String loginStr;

	public LoginResponse(String json) throws JSONException {
		super(json);
		loginStr = new JSONObject(json).optString("loginStr");
	}

}
