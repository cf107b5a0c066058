package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The picture host's reply to an upload: the stored picture's id and address. */
public class PhotoUploadResult {

	public ActionResult status;
	public long picId;
	public String url;

	public PhotoUploadResult(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		picId = reply.optLong("picId");
		url = reply.optString("url");
	}

}
