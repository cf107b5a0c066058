/*
 * Reads a person's profile from JSON, with three Stat entries that each pair a count and a label
 * with an action.
 */
package unnamed;

import org.json.JSONObject;

/** Who the person is, and three counts (score, fans, follows) that open their lists. */
public class PersonInfo {

	public String avatarUrl, name, sign, address;
	public boolean online;
	public Stat stat1, stat2, stat3;

	public static class Stat {
		public int count;
		public String label;
		public ActionItem action;

		/**
		 * A missing stat object still yields a Stat with count 0 and an empty label; its action is
		 * whatever HtmlPageResult.item returns for a null object.
		 */
		Stat(JSONObject json) {
			count = json == null ? 0 : json.optInt("count");
			label = json == null ? "" : json.optString("label");
			action = HtmlPageResult.item(json, "action");
		}
	}

	PersonInfo(JSONObject json) {
		avatarUrl = json.optString("avatarUrl");
		name = json.optString("name");
		sign = json.optString("sign");
		address = json.optString("address");
		online = json.optBoolean("online");
		stat1 = new Stat(json.optJSONObject("stat1"));
		stat2 = new Stat(json.optJSONObject("stat2"));
		stat3 = new Stat(json.optJSONObject("stat3"));
	}

}
