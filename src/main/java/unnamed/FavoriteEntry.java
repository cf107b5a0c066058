package unnamed;

import org.json.JSONObject;

/** One user who favourited a shop item. */
public class FavoriteEntry {

	public long id;
	public String nickname;
	public String avatarUrl;

	public FavoriteEntry(JSONObject json) {
		id = json.optLong("id");
		nickname = json.optString("nickname");
		avatarUrl = json.optString("avatarUrl");
	}

}
