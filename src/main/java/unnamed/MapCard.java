/*
 * Reads a place's phone, photo, name, module and description from JSON; each missing key becomes
 * an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** A place shown on the map card. */
public class MapCard {

	public String phone;
	public String photo;
	public String name;
	public String module;
	public String description;

	public MapCard(JSONObject json) {
		phone = json.optString("phone");
		photo = json.optString("photo");
		name = json.optString("name");
		module = json.optString("module");
		description = json.optString("description");
	}

}
