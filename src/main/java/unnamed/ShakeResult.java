package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The reply to a shake: its status, the kind of result (11, 12, 18, 19) and the pictures found. */
public class ShakeResult {

	public ActionResult result;
	public int type;
	public ArrayList pictures = new ArrayList();

	public ShakeResult(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		result = new ActionResult(json.getString("StatusInfo"));
		type = json.optInt("type");
		JSONArray array = json.optJSONArray("pictures");
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(new PictureItem(array.getJSONObject(i)));
		}
	}

}
