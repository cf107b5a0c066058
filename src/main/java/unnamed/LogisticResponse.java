/*
 * Parses a tracking reply: StatusInfo is required, and each object in entries becomes a
 * LogisticEntry appended to data.entries in reply order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A shipment's tracking, newest event first. */
public class LogisticResponse {

	public ActionResult status;
	public Data data = new Data();

	/**
	 * Callers read the list as data.entries; it starts empty and stays empty when the reply has no
	 * entries array.
	 */
	public static class Data {
		public List entries = new ArrayList();
	}

	public LogisticResponse(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		status = new ActionResult(reply.getString("StatusInfo"));
		JSONArray list = reply.optJSONArray("entries");
		for (int i = 0; list != null && i < list.length(); i++) {
			data.entries.add(new LogisticEntry(list.getJSONObject(i)));
		}
	}

}
