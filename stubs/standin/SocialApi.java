// Part of the backend's stand-in: messages between users, friends' posts, follows, users' home
// pages and the user center.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class SocialApi {

	static void register(final StandInServer s) {
		s.on("/weshop/user/WsMsgLastList", (q, body) -> {
			JSONObject me = profile(s, q);
			if (me == null) {
				return StandInServer.loginFirst();
			}
			// the newest message of each conversation, newest conversation first
			List<JSONObject> last = new ArrayList<JSONObject>();
			List<Integer> partners = new ArrayList<Integer>();
			for (JSONObject m : newest(s, "messages")) {
				int other = partner(m, me.getInt("uid"));
				if (other != 0 && !partners.contains(other)) {
					partners.add(other);
					JSONObject p = byUid(s, other);
					last.add(new JSONObject().put("uid", other).put("name", p.getString("name"))
					        .put("avatarUrl", p.getString("avatar")).put("content", m.getString("content"))
					        .put("time", m.getString("time")).put("unread", unread(s, me.getInt("uid"), other)));
				}
			}
			return page(StandInServer.reply(true, ""), last, q, "items");
		});
		s.on("/weshop/user/WsMsgList", (q, body) -> {
			JSONObject me = profile(s, q);
			JSONObject other = byUid(s, q.get("toUID"));
			if (me == null || other == null) {
				return me == null ? StandInServer.loginFirst() : StandInServer.reply(false, "No such user");
			}
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject m : newest(s, "messages")) {
				if (partner(m, me.getInt("uid")) == other.getInt("uid")) {
					if (m.getInt("to") == me.getInt("uid")) {
						m.put("read", true);
					}
					list.add(message(s, m, me.getInt("uid")));
				}
			}
			JSONObject reply = page(StandInServer.reply(true, ""), list, q, "messages");
			return reply.put("images", s.state.getJSONArray("msgImages"));
		});
		s.on("/weshop/user/WsMsgAdd", (q, body) -> {
			JSONObject me = profile(s, q);
			JSONObject other = byUid(s, q.get("toUID"));
			if (me == null || other == null) {
				return me == null ? StandInServer.loginFirst() : StandInServer.reply(false, "No such user");
			}
			String text = q.get("Msg") == null ? "" : q.get("Msg").trim();
			if (text.length() == 0) {
				return StandInServer.reply(false, "Please enter a message");
			}
			JSONArray messages = s.state.getJSONArray("messages");
			JSONObject m = new JSONObject().put("id", messages.length() + 1).put("from", me.getInt("uid"))
			        .put("to", other.getInt("uid")).put("content", text).put("imageId", 0)
			        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			messages.put(m);
			return StandInServer.reply(true, "Sent").put("message", message(s, m, me.getInt("uid")));
		});
		s.on("/weshop/user/WsFriendDynamic", (q, body) -> {
			JSONObject me = profile(s, q);
			if (me == null) {
				return StandInServer.loginFirst();
			}
			JSONArray follows = me.optJSONArray("follows");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject post : posts(s)) {
				int uid = post.getInt("uid");
				if (uid == me.getInt("uid") || contains(follows, uid)) {
					list.add(entry(s, post));
				}
			}
			return page(StandInServer.reply(true, ""), list, q, "items");
		});
		s.on("/weshop/user/WsHomePage", (q, body) -> {
			JSONObject me = profile(s, q);
			JSONObject user = byUid(s, q.get("hpUid"));
			if (user == null) {
				return StandInServer.reply(false, "No such user");
			}
			JSONObject reply = page(StandInServer.reply(true, ""), userPosts(s, user, "4"), q, "items");
			int fans = 0;
			for (int i = 0; i < s.state.getJSONArray("profiles").length(); i++) {
				fans += follows(s.state.getJSONArray("profiles").getJSONObject(i), user) ? 1 : 0;
			}
			return reply.put("shop", new JSONObject().put("user", ref(user)).put("fansCount", fans)
			        .put("followed", me != null && follows(me, user)));
		});
		s.on("/weshop/user/WsUserFollow", (q, body) -> {
			JSONObject me = profile(s, q);
			JSONObject user = byUid(s, q.get("hpUid"));
			if (me == null || user == null) {
				return me == null ? StandInServer.loginFirst() : StandInServer.reply(false, "No such user");
			}
			if (follows(me, user)) {
				return StandInServer.reply(false, "Already followed");
			}
			me.getJSONArray("follows").put(user.getInt("uid"));
			return StandInServer.reply(true, "Followed").put("data", user.getString("name"));
		});
		s.on("/weshop/user/WsUserList", (q, body) -> {
			JSONObject user = byUid(s, q.get("hpUid"));
			if (user == null) {
				return StandInServer.reply(false, "No such user");
			}
			return page(StandInServer.reply(true, ""), userPosts(s, user, q.get("kid")), q, "items");
		});
		s.on("/weshop/user/WsUserInfo", (q, body) -> {
			JSONObject me = profile(s, q);
			if (me == null) {
				return StandInServer.loginFirst();
			}
			JSONArray links = s.state.getJSONArray("userLinks");
			return StandInServer.reply(true, "").put("user", ref(me)).put("firstLink", links.get(0))
			        .put("secondLink", links.get(1)).put("thirdLink", links.get(2));
		});
	}

	static List<JSONObject> posts(StandInServer s) throws Exception {
		return newest(s, "posts");
	}

	/** The objects of a state array, newest first (by time, later in the array first on a tie). */
	static List<JSONObject> newest(StandInServer s, String key) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray array = s.state.getJSONArray(key);
		for (int i = array.length() - 1; i >= 0; i--) {
			list.add(array.getJSONObject(i));
		}
		list.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
		return list;
	}

	static List<JSONObject> userPosts(StandInServer s, JSONObject user, String kid) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : posts(s)) {
			if (post.getInt("uid") == user.getInt("uid") && String.valueOf(post.get("kid")).equals(kid)) {
				list.add(entry(s, post));
			}
		}
		return list;
	}

	static boolean follows(JSONObject who, JSONObject user) throws Exception {
		return contains(who.optJSONArray("follows"), user.getInt("uid"));
	}

	static boolean contains(JSONArray array, int value) {
		for (int i = 0; array != null && i < array.length(); i++) {
			if (array.optInt(i) == value) {
				return true;
			}
		}
		return false;
	}

	/** A user as the app refers to it; query is what its lists and follow requests carry. */
	static JSONObject ref(JSONObject user) throws Exception {
		return new JSONObject().put("uid", user.getInt("uid")).put("name", user.getString("name"))
		        .put("avatarUrl", user.getString("avatar")).put("query", "&hpUid=" + user.getInt("uid"));
	}

	/** A post with its author. */
	static JSONObject entry(StandInServer s, JSONObject post) throws Exception {
		return new JSONObject(post.toString()).put("user", ref(byUid(s, post.get("uid"))));
	}

	/** The social profile of the logged-in user, or null. */
	static JSONObject profile(StandInServer s, Map<String, String> q) throws Exception {
		JSONObject user = s.user(q);
		return user == null ? null : profileOf(s, user);
	}

	/** The user's profile; a user registered since the seed gets one at first use. */
	static JSONObject profileOf(StandInServer s, JSONObject user) throws Exception {
		JSONArray profiles = s.state.getJSONArray("profiles");
		JSONObject profile = StandInServer.find(profiles, "username", user.getString("username"));
		if (profile == null) {
			int uid = 0;
			for (int i = 0; i < profiles.length(); i++) {
				uid = Math.max(uid, profiles.getJSONObject(i).getInt("uid"));
			}
			profile = new JSONObject().put("username", user.getString("username")).put("uid", uid + 1)
			        .put("name", user.getString("username")).put("avatar", "").put("follows", new JSONArray());
			profiles.put(profile);
		}
		return profile;
	}

	static JSONObject byUid(StandInServer s, Object uid) throws Exception {
		return StandInServer.find(s.state.getJSONArray("profiles"), "uid", uid);
	}

	/** The other side of a message the user took part in, or 0. */
	static int partner(JSONObject m, int uid) throws Exception {
		return m.getInt("from") == uid ? m.getInt("to") : m.getInt("to") == uid ? m.getInt("from") : 0;
	}

	static int unread(StandInServer s, int uid, int from) throws Exception {
		int n = 0;
		JSONArray messages = s.state.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject m = messages.getJSONObject(i);
			if (m.getInt("to") == uid && m.getInt("from") == from && !m.optBoolean("read")) {
				n++;
			}
		}
		return n;
	}

	/** A message as the reader sees it. */
	static JSONObject message(StandInServer s, JSONObject m, int reader) throws Exception {
		JSONObject sender = byUid(s, m.get("from"));
		return new JSONObject().put("id", m.getInt("id")).put("time", m.getString("time"))
		        .put("isMine", m.getInt("from") == reader).put("uid", sender.getInt("uid"))
		        .put("avatarUrl", sender.getString("avatar")).put("content", m.getString("content"))
		        .put("imageId", m.optInt("imageId"));
	}

	/** Puts one page of the list (CurrentPage, PageSize) and its paging into the reply. */
	static JSONObject page(JSONObject reply, List<JSONObject> list, Map<String, String> q, String key)
	        throws Exception {
		int size = q.containsKey("PageSize") ? Integer.parseInt(q.get("PageSize")) : 20;
		int page = q.containsKey("CurrentPage") ? Integer.parseInt(q.get("CurrentPage")) : 1;
		JSONArray items = StandInServer.slice(new JSONArray(list), page, size);
		int count = Math.max(1, (list.size() + size - 1) / size);
		return reply.put(key, items).put("pageIndex", page).put("pageCount", count);
	}

}
