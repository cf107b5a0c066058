// Part of the backend's stand-in: the account endpoints (log in, register, rename, password,
// server logout) and the update check.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

final class AccountApi {

	static void register(final StandInServer s) {
		s.on("/passport/UserLogin", (q, body) -> {
			JSONObject user = StandInServer.find(s.state.getJSONArray("users"), "username", q.get("u"));
			if (user == null || !user.getString("password").equals(q.get("p"))) {
				return StandInServer.reply(false, "Wrong user name or password");
			}
			if (user.optString("loginStr").equals("")) {
				user.put("loginStr", UUID.randomUUID().toString());
			}
			return StandInServer.reply(true, "Logged in").put("loginStr", user.get("loginStr"));
		});
		s.on("/passport/UserReg", (q, body) -> {
			JSONArray users = s.state.getJSONArray("users");
			String name = q.get("UserName");
			if (name == null || name.equals("") || q.get("PassWord") == null || q.get("PassWord").equals("")) {
				return StandInServer.reply(false, "User name and password are required");
			}
			if (taken(s, name)) {
				return StandInServer.reply(false, "User name already taken");
			}
			JSONObject user = new JSONObject().put("username", name).put("password", q.get("PassWord"))
			        .put("phone", q.getOrDefault("UserPhone", "")).put("email", q.getOrDefault("UserEmail", ""))
			        .put("loginStr", UUID.randomUUID().toString());
			users.put(user);
			return StandInServer.reply(true, "Registered").put("loginStr", user.get("loginStr"));
		});
		s.on("/passport/UserNameEdit", (q, body) -> {
			JSONObject user = s.user(q);
			String name = q.get("NewUserName");
			if (user == null) {
				return StandInServer.reply(false, "Not logged in");
			}
			if (!user.getString("password").equals(q.get("PassWord"))) {
				return StandInServer.reply(false, "Wrong password");
			}
			if (name == null || name.equals("") || taken(s, name)) {
				return StandInServer.reply(false, "User name not available");
			}
			user.put("username", name).put("loginStr", UUID.randomUUID().toString());
			return StandInServer.reply(true, "User name changed").put("loginStr", user.get("loginStr"));
		});
		s.on("/passport/UserPswEdit", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Not logged in");
			}
			if (!user.getString("password").equals(q.get("OldPassWord"))) {
				return StandInServer.reply(false, "Wrong old password");
			}
			if (q.get("NewPassWord") == null || q.get("NewPassWord").equals("")) {
				return StandInServer.reply(false, "The new password is empty");
			}
			user.put("password", q.get("NewPassWord"));
			return StandInServer.reply(true, "Password changed");
		});
		s.on("/weshop/login/WsUserLogout", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Not logged in");
			}
			user.remove("loginStr");
			return StandInServer.reply(true, "Logged out");
		});
		// The releases of the app, oldest (the installed one) first: newer ones are offered.
		s.on("/utility/Update", (q, body) -> {
			JSONArray releases = s.state.getJSONArray("releases");
			JSONObject latest = releases.getJSONObject(releases.length() - 1);
			if (releases.length() < 2) {
				return StandInServer.reply(false, "You have the latest version " + latest.getString("version"));
			}
			return StandInServer.reply(true, "").put("version", latest.get("version")).put("size", latest.get("size"))
			        .put("downloadUrl", "http://127.0.0.1:" + StandInServer.PORT + "/download/client-"
			                + latest.get("version") + ".apk");
		});
		s.on("/utility/About", (q, body) -> {
			JSONArray releases = s.state.getJSONArray("releases");
			return "<html><body><h1>About</h1><p>Latest version "
			        + releases.getJSONObject(releases.length() - 1).getString("version") + "</p></body></html>";
		});
	}

	/** A name an account or a seeded profile has: a profile's messages and posts are not a new owner's. */
	static boolean taken(StandInServer s, String name) throws Exception {
		return StandInServer.find(s.state.getJSONArray("users"), "username", name) != null
		        || StandInServer.find(s.state.getJSONArray("profiles"), "username", name) != null;
	}

}
