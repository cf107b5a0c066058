// Part of the backend's stand-in: web apps, their settings and their pages, which count their visits.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class HtmlApi {

	static void register(final StandInServer s) {
		s.on("/html/WebApp", (q, body) -> {
			JSONObject app = StandInServer.find(s.state.getJSONArray("webapps"), "zid", q.get("ZID"));
			if (app == null) {
				return StandInServer.reply(false, "No such web app");
			}
			JSONObject reply = StandInServer.reply(true, "");
			for (java.util.Iterator<String> keys = app.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!key.equals("pages")) {
					reply.put(key, app.get(key));
				}
			}
			return reply;
		});
		s.on("/html/Page", (q, body) -> {
			JSONObject app = StandInServer.find(s.state.getJSONArray("webapps"), "zid", q.get("ZID"));
			JSONArray pages = app == null ? new JSONArray() : app.getJSONArray("pages");
			int p = q.get("P") == null ? 0 : Integer.parseInt(q.get("P"));
			if (p < 0 || p >= pages.length()) {
				return "<html><body><h1>Not found</h1></body></html>";
			}
			JSONObject page = pages.getJSONObject(p);
			page.put("visits", page.optInt("visits") + 1);
			StringBuilder html = new StringBuilder("<html><head><title>" + page.getString("title")
			        + "</title></head><body><h1>" + page.getString("title") + "</h1><p>"
			        + page.getString("text") + "</p><p>Visits: " + page.getInt("visits") + "</p>");
			for (int i = 0; i < pages.length(); i++) {
				if (i != p) {
					html.append("<a href=\"Page.aspx?ZID=").append(q.get("ZID")).append("&P=").append(i)
					        .append("\">").append(pages.getJSONObject(i).getString("title")).append("</a> ");
				}
			}
			return html.append("</body></html>").toString();
		});
	}

}
