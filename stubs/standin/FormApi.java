// Part of the backend's stand-in: sharing (the share form, its submission and the list of shares),
// pictures by source id and the places of the map card.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class FormApi {

	static void register(final StandInServer s) {
		s.on("/content/share2aiidnew", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in to share");
			}
			JSONArray shares = s.state.getJSONArray("shares");
			JSONObject share = new JSONObject().put("id", "s" + (shares.length() + 1))
			        .put("user", user.get("username")).put("actionItem", q.get("ActionItem"))
			        .put("title", q.get("title")).put("sharetype", q.get("sharetype"))
			        .put("imgurl", q.get("imgurl")).put("description", q.get("description"))
			        .put("status", "draft");
			shares.put(share);
			JSONObject form = new JSONObject(s.state.getJSONObject("shareForm").toString());
			JSONArray entries = form.getJSONArray("entries");
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				String name = entry.getString("name");
				if (name.equals("ShareID")) {
					entry.put("value", share.get("id"));
				} else if (share.has(name)) {
					entry.put("value", share.get(name));
				} else if (name.equals("comment")) {
					entry.put("value", share.get("description"));
				}
			}
			return form.put("title", "Share: " + q.get("title")).put("submit", "/content/ShareSubmit")
			        .put("StatusInfo", StandInServer.reply(true, "").get("StatusInfo"));
		});
		s.on("/content/ShareSubmit", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject share = StandInServer.find(s.state.getJSONArray("shares"), "id", q.get("ShareID"));
			if (user == null || share == null || !share.getString("user").equals(user.getString("username"))) {
				return StandInServer.reply(false, "No such share");
			}
			if (q.get("title") == null || q.get("title").trim().length() == 0) {
				return StandInServer.reply(false, "The title is empty");
			}
			for (Map.Entry<String, String> field : q.entrySet()) {
				if (!field.getKey().equals("LoginStr") && !field.getKey().equals("AppID")) {
					share.put(field.getKey(), field.getValue());
				}
			}
			share.put("status", "posted");
			return StandInServer.reply(true, "Shared").put("url", "http://127.0.0.1:" + StandInServer.PORT
			        + "/content/ShareList.aspx?LoginStr=" + java.net.URLEncoder.encode(q.get("LoginStr"), "UTF-8"));
		});
		s.on("/content/ShareList", (q, body) -> {
			JSONObject user = s.user(q);
			StringBuilder html = new StringBuilder("<html><body><h3>Shared</h3><ul>");
			JSONArray shares = s.state.getJSONArray("shares");
			for (int i = 0; user != null && i < shares.length(); i++) {
				JSONObject share = shares.getJSONObject(i);
				if (share.getString("user").equals(user.getString("username"))
				        && share.getString("status").equals("posted")) {
					html.append("<li>").append(share.getString("title")).append(": ")
					        .append(share.optString("comment")).append("</li>");
				}
			}
			return html.append("</ul></body></html>").toString();
		});
		s.on("/content/Picture", (q, body) -> {
			JSONObject picture = StandInServer.find(s.state.getJSONArray("pictures"), "id", q.get("SourceID"));
			if (picture == null) {
				return StandInServer.reply(false, "No such picture");
			}
			return StandInServer.reply(true, "").put("url", picture.get("url")).put("title", picture.get("title"));
		});
		s.on("/map/Card", (q, body) -> {
			JSONObject place = StandInServer.find(s.state.getJSONArray("places"), "id", q.get("SourceID"));
			if (place == null) {
				return StandInServer.reply(false, "No such place");
			}
			return StandInServer.reply(true, "").put("card", place);
		});
	}

}
