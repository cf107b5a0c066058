// Part of the backend's stand-in: content pages (HTML pages, commodity, micro-blog post and person
// detail pages, a person's stats as lists), a post's comments, and following a person.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ContentApi {

	static final int COMMENTS_PAGE = 3;

	static void register(final StandInServer s) {
		s.on("/content/HtmlShow", (q, body) -> {
			// an action that names only a source asks for the page by its source id
			String zid = "".equals(q.get("ZID")) ? q.get("SourceID") : q.get("ZID");
			JSONObject page = StandInServer.find(s.state.getJSONArray("contentPages"), "zid", zid);
			if (page == null) {
				return StandInServer.reply(false, "No such page");
			}
			JSONObject user = s.user(q);
			if ("1".equals(q.get("ToggleFollow"))) {
				if (user == null) {
					return StandInServer.reply(false, "Please log in to follow");
				}
				toggleFollow(s, user.getString("username"), page.getString("zid"));
			}
			JSONObject reply = StandInServer.reply(true, "").put("title", page.optString("title"));
			if (q.get("List") != null) {
				return reply.put("content", new JSONObject().put("html", statList(s, page, q.get("List"))));
			}
			switch (page.getInt("showType")) {
			case 2:
				return reply.put("content", commodity(page));
			case 3:
				return reply.put("content", page.getJSONObject("post"));
			case 301:
				return reply.put("content", person(s, page, user));
			default:
				return reply.put("content", html(page, q));
			}
		});
		s.on("/content/WeiboComments", (q, body) -> {
			JSONObject page = StandInServer.find(s.state.getJSONArray("contentPages"), "zid", q.get("WeiboID"));
			if (page == null) {
				return StandInServer.reply(false, "No such post");
			}
			JSONArray all = page.getJSONArray("comments");
			int n = Integer.parseInt(q.get("Page"));
			return StandInServer.reply(true, "").put("items", StandInServer.slice(all, n, COMMENTS_PAGE))
			        .put("page", n)
			        .put("nextPage", n * COMMENTS_PAGE < all.length() ? String.valueOf(n + 1) : JSONObject.NULL);
		});
	}

	/** The page's HTML: fitted to the width asked for unless NoOptimize is 1. */
	static JSONObject html(JSONObject page, Map<String, String> q) throws Exception {
		String body = page.getString("body");
		if (!"1".equals(q.get("NoOptimize"))) {
			body = "<div style=\"max-width:" + q.get("Width") + "px\">"
			        + body.replace("<img ", "<img width=\"" + q.get("Width") + "\" ") + "</div>";
		}
		return new JSONObject().put("html", body).put("OrgURL", page.optString("orgUrl"));
	}

	/** The commodity with its buy button: disabled once the stock is sold out. */
	static JSONObject commodity(JSONObject page) throws Exception {
		JSONObject c = new JSONObject(page.getJSONObject("commodity").toString());
		int stock = page.getInt("stock");
		c.getJSONObject("product").put("button", new JSONObject().put("visible", true)
		        .put("text", stock > 0 ? "Buy now (" + stock + " left)" : "Sold out")
		        .put("disabled", stock == 0).put("style", 1));
		return c;
	}

	static JSONObject person(StandInServer s, JSONObject page, JSONObject user) throws Exception {
		JSONObject info = new JSONObject(page.getJSONObject("info").toString());
		String zid = page.getString("zid");
		JSONArray follows = s.state.getJSONArray("follows");
		int fans = 0, following = 0;
		boolean followed = false;
		for (int i = 0; i < follows.length(); i++) {
			JSONObject f = follows.getJSONObject(i);
			fans += f.getString("target").equals(zid) ? 1 : 0;
			following += f.getString("follower").equals(page.optString("username")) ? 1 : 0;
			followed |= user != null && f.getString("target").equals(zid)
			        && f.getString("follower").equals(user.getString("username"));
		}
		JSONObject list = new JSONObject().put("actionType", 1).put("showType", 0).put("zid", zid);
		info.put("stat1", new JSONObject().put("count", page.optInt("score")).put("label", "Score")
		        .put("action", new JSONObject(list.toString()).put("actionParam", "&List=score")));
		info.put("stat2", new JSONObject().put("count", fans).put("label", "Fans")
		        .put("action", new JSONObject(list.toString()).put("actionParam", "&List=fans")));
		info.put("stat3", new JSONObject().put("count", following).put("label", "Following")
		        .put("action", new JSONObject(list.toString()).put("actionParam", "&List=following")));
		JSONObject again = new JSONObject().put("actionType", 1).put("showType", 301).put("zid", zid);
		JSONObject card = new JSONObject().put("info", info)
		        .put("primaryButton", new JSONObject().put("text", followed ? "Unfollow" : "Follow")
		                .put("primary", !followed)
		                .put("action", new JSONObject(again.toString()).put("actionParam", "&ToggleFollow=1")))
		        .put("secondaryButton", new JSONObject().put("text", "Refresh").put("primary", true)
		                .put("action", again));
		return new JSONObject().put("card", card).put("group", page.optJSONObject("group"));
	}

	/** A person's stat as a list page: the persons by score, the person's fans, or whom the person follows. */
	static String statList(StandInServer s, JSONObject page, String list) throws Exception {
		JSONArray pages = s.state.getJSONArray("contentPages");
		JSONArray follows = s.state.getJSONArray("follows");
		List<JSONObject> persons = new ArrayList<JSONObject>();
		for (int i = 0; list.equals("score") && i < pages.length(); i++) {
			if (pages.getJSONObject(i).getInt("showType") == 301) {
				persons.add(pages.getJSONObject(i));
			}
		}
		persons.sort((x, y) -> y.optInt("score") - x.optInt("score"));
		StringBuilder html = new StringBuilder("<ul>");
		for (JSONObject p : persons) {
			html.append("<li>" + p.getString("title") + ": " + p.optInt("score") + "</li>");
		}
		for (int i = 0; i < follows.length(); i++) {
			JSONObject f = follows.getJSONObject(i);
			if (list.equals("fans") && f.getString("target").equals(page.getString("zid"))) {
				html.append("<li>" + f.getString("follower") + "</li>");
			} else if (list.equals("following") && f.getString("follower").equals(page.optString("username"))) {
				JSONObject target = StandInServer.find(pages, "zid", f.getString("target"));
				html.append("<li>" + (target == null ? f.getString("target") : target.optString("title")) + "</li>");
			}
		}
		return html.append("</ul>").toString();
	}

	static void toggleFollow(StandInServer s, String follower, String target) throws Exception {
		JSONArray follows = s.state.getJSONArray("follows");
		for (int i = 0; i < follows.length(); i++) {
			JSONObject f = follows.getJSONObject(i);
			if (f.getString("follower").equals(follower) && f.getString("target").equals(target)) {
				follows.remove(i);
				return;
			}
		}
		follows.put(new JSONObject().put("follower", follower).put("target", target));
	}

}
