// Part of the backend's stand-in: the shake, which hands out the items of the action's pool in turn.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShakeApi {

	static void register(final StandInServer s) {
		s.on("/shake/Shake", (q, body) -> {
			JSONObject shake = s.state.getJSONObject("shake");
			JSONArray pool = new JSONArray();
			JSONArray items = shake.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).optString("zid").equals(q.get("ZID"))) {
					pool.put(items.getJSONObject(i));
				}
			}
			if (pool.length() == 0) {
				return StandInServer.reply(false, "Nothing to find here");
			}
			JSONObject turns = shake.getJSONObject("turns");
			int turn = turns.optInt(q.get("ZID"));
			turns.put(q.get("ZID"), turn + 1);
			JSONObject item = pool.getJSONObject(turn % pool.length());
			return StandInServer.reply(true, "").put("type", item.getInt("type"))
			        .put("pictures", new JSONArray().put(item.getJSONObject("picture")));
		});
	}

}
