package unnamed;

import org.json.JSONObject;

/** One tracking event of a shipment. */
public class LogisticEntry {

	/** "yyyy-MM-dd HH:mm:ss". */
	public String time;
	public String dateLabel = "";
	public String description;

	public LogisticEntry(JSONObject json) {
		time = json.optString("time");
		description = json.optString("description");
	}

}
