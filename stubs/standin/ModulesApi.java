// Part of the backend's stand-in: module pages, picture grids and the favourites list.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ModulesApi {

	static final int PAGE_SIZE = 12;

	static void register(final StandInServer s) {
		s.on("/content/ModulePage", (q, body) -> {
			JSONObject page = StandInServer.find(s.state.getJSONArray("modulePages"), "zid", q.get("ZID"));
			if (page == null) {
				JSONObject r = StandInServer.reply(false, "No page " + q.get("ZID"));
				r.getJSONObject("StatusInfo").put("actions", new JSONArray()
				        .put(new JSONObject().put("actionType", 100).put("title", "Home")));
				return r;
			}
			return new JSONObject(page.toString()).put("StatusInfo",
			        StandInServer.reply(true, "").get("StatusInfo"));
		});
		s.on("/content/PictureList", (q, body) -> grid(s, q));
		s.on("/weshop/item/WsItemFavList", (q, body) -> favourites(s, q));
		s.on("/weshop/item/WsItemFavDel", (q, body) -> {
			JSONObject user = s.user(q);
			JSONArray favs = s.state.getJSONArray("favourites");
			for (int i = 0; user != null && i < favs.length(); i++) {
				JSONObject f = favs.getJSONObject(i);
				if (f.optString("id").equals(q.get("FavID")) && f.optString("user").equals(user.optString("username"))) {
					favs.remove(i);
					// a shop item's favourite leaves the item too
					JSONArray items = s.state.getJSONArray("shopItems");
					for (int j = 0; j < items.length(); j++) {
						JSONArray of = items.getJSONObject(j).getJSONArray("favorites");
						for (int k = of.length() - 1; k >= 0; k--) {
							if (("shop" + of.getJSONObject(k).opt("id")).equals(f.optString("id"))) {
								of.remove(k);
							}
						}
					}
					return StandInServer.reply(true, "Removed");
				}
			}
			return StandInServer.reply(false, user == null ? "Please log in" : "No such favourite");
		});
	}

	/**
	 * A page of a grid: the albums under the requested one (image items) and its pictures (picture
	 * items), of the requested category; the category is marked read for the user.
	 */
	static JSONObject grid(StandInServer s, Map<String, String> q) throws Exception {
		JSONObject grid = StandInServer.find(s.state.getJSONArray("pictureGrids"), "zid", q.get("ZID"));
		if (grid == null) {
			return StandInServer.reply(false, "No pictures " + q.get("ZID"));
		}
		String cat = q.get("Cat");
		String album = q.containsKey("Album") ? q.get("Album") : "";
		JSONObject user = s.user(q);
		if (user != null && cat != null) {
			user.put("read-" + grid.getString("zid") + "-" + cat, true);
		}
		JSONArray items = new JSONArray();
		JSONArray cats = grid.getJSONArray("categories");
		for (int i = 0; i < cats.length(); i++) {
			JSONObject c = cats.getJSONObject(i);
			boolean read = user != null && user.optBoolean("read-" + grid.getString("zid") + "-" + c.getString("id"));
			items.put(new JSONObject().put("actionType", 31).put("zid", grid.getString("zid"))
			        .put("title", c.getString("title")).put("actionParam", "Cat=" + c.getString("id"))
			        .put("readState", read ? 11 : 10));
		}
		JSONArray images = new JSONArray();
		JSONArray albums = grid.optJSONArray("albums");
		for (int i = 0; albums != null && i < albums.length(); i++) {
			JSONObject a = albums.getJSONObject(i);
			if (a.optString("parent").equals(album) && (cat == null || a.optString("cat").equals(cat))) {
				images.put(new JSONObject().put("imageUrl", "/images/" + a.getString("id") + "-120x120.png")
				        .put("param", "Album=" + a.getString("id")));
			}
		}
		JSONArray pictures = new JSONArray();
		JSONArray all = grid.getJSONArray("pictures");
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = all.getJSONObject(i);
			if (p.optString("album").equals(album) && (cat == null || p.optString("cat").equals(cat))) {
				pictures.put(new JSONObject().put("imageUrl", "/images/pic" + p.getInt("id") + "-200x200.png")
				        .put("title", p.getString("title")).put("actions", new JSONArray()
				                .put(new JSONObject().put("actionType", 30).put("zid", p.optString("page"))
				                        .put("title", p.getString("title")))));
			}
		}
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		return StandInServer.reply(true, "").put("header", new JSONObject()
		        .put("title", grid.getString("title")).put("items", items))
		        .put("pictureItems", StandInServer.slice(pictures, page, PAGE_SIZE))
		        .put("imageItems", StandInServer.slice(images, page, PAGE_SIZE))
		        .put("pageCount", Math.max(1, (Math.max(pictures.length(), images.length())
		                + PAGE_SIZE - 1) / PAGE_SIZE));
	}

	/**
	 * The user's favourites of the requested kind, with the kinds as categories; for an ItemId, the
	 * shop item's favourites (who favourited it), newest first.
	 */
	static JSONObject favourites(StandInServer s, Map<String, String> q) throws Exception {
		if (q.containsKey("ItemId")) {
			JSONObject item = ShopApi.item(s, q.get("ItemId"));
			if (item == null) {
				return StandInServer.reply(false, "No such item");
			}
			JSONArray favs = item.getJSONArray("favorites");
			JSONArray items = new JSONArray();
			for (int i = favs.length() - 1; i >= 0 && items.length() < Integer.parseInt(q.get("PageSize")); i--) {
				items.put(new JSONObject().put("title", favs.getJSONObject(i).getString("nickname"))
				        .put("imageUrl", favs.getJSONObject(i).getString("avatarUrl")));
			}
			return StandInServer.reply(true, "").put("items", items);
		}
		JSONObject user = s.user(q);
		if (user == null) {
			return StandInServer.loginFirst();
		}
		String kind = q.getOrDefault("Kind", "all");
		JSONArray favs = s.state.getJSONArray("favourites");
		JSONArray items = new JSONArray();
		int[] counts = new int[3];
		String[] kinds = { "all", "item", "shop" };
		for (int i = 0; i < favs.length(); i++) {
			JSONObject f = favs.getJSONObject(i);
			if (!f.optString("user").equals(user.optString("username"))) {
				continue;
			}
			counts[0]++;
			counts[f.optString("kind").equals("shop") ? 2 : 1]++;
			if (kind.equals("all") || kind.equals(f.optString("kind"))) {
				items.put(new JSONObject().put("title", f.getString("title"))
				        .put("imageUrl", "/images/fav" + f.getString("id") + "-48x48.png")
				        .put("actions", new JSONArray().put(new JSONObject().put("actionType", 402)
				                .put("title", "Remove").put("actionParam", "FavID=" + f.getString("id")))));
			}
		}
		JSONArray categories = new JSONArray();
		String[] titles = { "All", "Shop items", "Shops" };
		for (int i = 0; i < 3; i++) {
			categories.put(new JSONObject().put("actionType", 33).put("title", titles[i] + " (" + counts[i] + ")")
			        .put("actionParam", "Kind=" + kinds[i]).put("readState", counts[i] > 0 ? 10 : 11));
		}
		return StandInServer.reply(true, "").put("items", items).put("categories", categories);
	}

}
