/*
 * Parses the receivers reply into ReceiverInfo entries in reply order and flags whether any came
 * back; the status is transient, so it is dropped when the object is serialized.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's receiver addresses, the default one first. */
public class DefaultAddress implements Serializable {

	public transient ActionResult status;
	public boolean hasData;
	public List receivers = new ArrayList();

	public DefaultAddress() {
	}

	public DefaultAddress(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		JSONArray list = reply.optJSONArray("receivers");
		for (int i = 0; list != null && i < list.length(); i++) {
			receivers.add(new ReceiverInfo(list.getJSONObject(i)));
		}
		// False for an absent or empty receivers array alike.
		hasData = receivers.size() > 0;
	}

}
