// Part of the backend's stand-in: the start's endpoints (the site's front page, home content,
// automatic registration, push binding and polling).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

final class ShellApi {

	static void register(final StandInServer s) {
		s.on("/content/Home", (q, body) -> {
			JSONObject home = new JSONObject(s.state.getJSONObject("home").toString());
			JSONObject user = s.user(q);
			home.put("messageCount", user == null ? 0 : unseen(s, user).length());
			return home.put("StatusInfo", StandInServer.reply(true, "").get("StatusInfo"));
		});
		// The site's front page (the server root): the home grid's titles.
		s.on("/", (q, body) -> {
			StringBuilder page = new StringBuilder("<html><body><h1>Welcome</h1><ul>");
			JSONArray items = s.state.getJSONObject("home").getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				page.append("<li>").append(items.getJSONObject(i).getString("title")).append("</li>");
			}
			return page.append("</ul></body></html>").toString();
		});
		s.on("/passport/UserRegAuto", (q, body) -> {
			JSONArray users = s.state.getJSONArray("users");
			String name = "u" + (10000 + users.length());
			String password = UUID.randomUUID().toString().substring(0, 8);
			JSONObject user = new JSONObject().put("username", name).put("password", password)
			        .put("loginStr", UUID.randomUUID().toString()).put("device", q.get("DevName"));
			users.put(user);
			return StandInServer.reply(true, "Registered").put("loginStr", user.get("loginStr"))
			        .put("username", name).put("password", password);
		});
		s.on("/apns/Bind", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null || q.get("TOKEN") == null) {
				return StandInServer.reply(false, "not logged in");
			}
			user.put("token", q.get("TOKEN"));
			return StandInServer.reply(true, "bound");
		});
		s.on("/apns/CheckNew", (q, body) -> poll(s, s.user(q)));
		s.on("/apns/Pull", (q, body) -> poll(s,
		        StandInServer.find(s.state.getJSONArray("users"), "token", q.get("TOKEN"))));
	}

	/** The notices the user has not been told of yet; telling marks them seen. */
	static JSONObject poll(StandInServer s, JSONObject user) throws Exception {
		if (user == null) {
			return StandInServer.reply(false, "not logged in").put("count", 0);
		}
		JSONArray fresh = unseen(s, user);
		JSONArray notices = s.state.getJSONArray("notices");
		user.put("seen", notices.length());
		String text = fresh.length() == 0 ? "" : fresh.getJSONObject(fresh.length() - 1).getString("text");
		return StandInServer.reply(true, text).put("count", fresh.length());
	}

	static JSONArray unseen(StandInServer s, JSONObject user) throws Exception {
		JSONArray notices = s.state.getJSONArray("notices");
		JSONArray fresh = new JSONArray();
		for (int i = user.optInt("seen"); i < notices.length(); i++) {
			fresh.put(notices.get(i));
		}
		return fresh;
	}

}
