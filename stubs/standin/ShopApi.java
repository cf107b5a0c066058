// Part of the backend's stand-in: the shop's item pages, favourites, comments and likes, shop
// home, and the shop login by a phone code (the code is kept in the state, no message is sent).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

final class ShopApi {

	static void register(final StandInServer s) {
		s.on("/weshop/item/WsItemDetail", (q, body) -> {
			JSONObject item = item(s, q.get("ItemId"));
			if (item == null) {
				return StandInServer.reply(false, "No such item");
			}
			JSONObject user = s.user(q);
			JSONObject shop = StandInServer.find(s.state.getJSONArray("shops"), "id", item.get("shopId"));
			JSONArray favs = item.getJSONArray("favorites");
			JSONArray latest = new JSONArray();
			for (int i = favs.length() - 1; i >= 0 && latest.length() < 6; i--) {
				latest.put(favs.get(i));
			}
			JSONObject detail = new JSONObject(item.toString()).put("favorites", latest)
			        .put("favCount", favs.length()).put("favorited", fav(item, user) != null)
			        .put("link", buy(s, item));
			JSONArray comments = comments(s, item.get("itemId"), null, user);
			JSONArray top = new JSONArray();
			for (int i = 0; i < comments.length() && i < 3; i++) {
				top.put(comments.get(i));
			}
			String listPath = "/weshop/comment/WsCommentList.aspx?ItemId=" + item.get("itemId");
			JSONArray links = new JSONArray()
			        .put(link("All comments", 200104, "", listPath))
			        .put(link("Shop login", 200103, "", ""))
			        .put(link("All products", 200102, shop.getString("id"), ""));
			return StandInServer.reply(true, "").put("item", detail).put("comments", top)
			        .put("shopLinks", links).put("photos", item.getJSONArray("pictures"))
			        .put("shop", new JSONObject().put("id", shop.get("id")).put("name", shop.get("name")))
			        .put("shopAction", new JSONObject().put("actionType", 200102).put("zid", shop.getString("id"))
			                .put("title", shop.get("name")));
		});
		s.on("/weshop/item/WsUserFavAdd", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject item = item(s, q.get("ItemId"));
			if (user == null || item == null) {
				return StandInServer.reply(false, user == null ? "Please log in first" : "No such item");
			}
			if (fav(item, user) != null) {
				return StandInServer.reply(false, "Already in your favourites");
			}
			JSONObject fav = new JSONObject().put("id", nextId(s)).put("uid", user.get("username"))
			        .put("nickname", user.get("username"))
			        .put("avatarUrl", SocialApi.profileOf(s, user).getString("avatar"));
			item.getJSONArray("favorites").put(fav);
			// the user's favourites list shows it too
			s.state.getJSONArray("favourites").put(new JSONObject().put("id", "shop" + fav.get("id"))
			        .put("user", user.get("username")).put("kind", "item").put("title", item.get("title")));
			return StandInServer.reply(true, "Added to favourites").put("item", fav);
		});
		s.on("/weshop/item/WsUserFavDel", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject item = item(s, q.get("ItemId"));
			JSONObject fav = item == null ? null : fav(item, user);
			if (fav == null) {
				return StandInServer.reply(false, "Not in your favourites");
			}
			JSONArray favs = item.getJSONArray("favorites");
			for (int i = 0; i < favs.length(); i++) {
				if (favs.get(i) == fav) {
					favs.remove(i);
				}
			}
			JSONArray listed = s.state.getJSONArray("favourites");
			for (int i = 0; i < listed.length(); i++) {
				if (listed.getJSONObject(i).optString("id").equals("shop" + fav.get("id"))) {
					listed.remove(i);
				}
			}
			return StandInServer.reply(true, "Removed from favourites").put("item", fav);
		});
		s.on("/weshop/comment/WsCommentAdd", (q, body) -> {
			JSONObject user = s.user(q);
			String text = q.get("Content") == null ? "" : q.get("Content").trim();
			if (user == null || item(s, q.get("ItemId")) == null || text.length() == 0) {
				return StandInServer.reply(false, user == null ? "Please log in first" : "Write something first");
			}
			JSONObject author = SocialApi.profileOf(s, user);
			JSONObject comment = new JSONObject().put("id", nextId(s)).put("itemId", Long.parseLong(q.get("ItemId")))
			        .put("uid", author.getLong("uid")).put("nickname", user.get("username"))
			        .put("avatarUrl", author.getString("avatar"))
			        .put("content", text).put("badgeType", 0).put("likes", new JSONArray())
			        .put("replyId", Long.parseLong(q.get("ReplyId"))).put("pictures", new JSONArray())
			        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			s.state.getJSONArray("shopComments").put(comment);
			return StandInServer.reply(true, "Comment posted").put("comment", view(comment, user));
		});
		s.on("/weshop/comment/WsCommentLike", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject comment = StandInServer.find(s.state.getJSONArray("shopComments"), "id", q.get("CommentId"));
			if (user == null || comment == null) {
				return StandInServer.reply(false, user == null ? "Please log in first" : "No such comment");
			}
			if (!view(comment, user).getBoolean("liked")) {
				return StandInServer.reply(false, "You already like it");
			}
			comment.getJSONArray("likes").put(user.get("username"));
			return StandInServer.reply(true, "Liked");
		});
		s.on("/weshop/comment/WsCommentList", (q, body) -> {
			JSONObject user = s.user(q);
			if ("1".equals(q.get("self")) && user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONArray all = comments(s, Long.parseLong(q.get("ItemId")), "1".equals(q.get("self")) ? user : null, user);
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
			return StandInServer.reply(true, "").put("comments", StandInServer.slice(all, page, size))
			        .put("currentPage", page)
			        .put("pageCount", Math.max(1, (all.length() + size - 1) / size));
		});
		s.on("/weshop/shop/WsShopHome", (q, body) -> {
			JSONObject shop = StandInServer.find(s.state.getJSONArray("shops"), "id", q.get("ShopId"));
			if (shop == null) {
				return StandInServer.reply(false, "No such shop");
			}
			String category = q.getOrDefault("CategoryId", "");
			String keyword = q.getOrDefault("Keyword", "");
			JSONArray products = new JSONArray();
			JSONArray items = s.state.getJSONArray("shopItems");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getString("shopId").equals(shop.getString("id"))
				        && (category.length() == 0 || inCategory(shop, item.getString("categoryId"), category))
				        && item.getString("title").toLowerCase().contains(keyword.toLowerCase())) {
					products.put(new JSONObject().put("title", item.get("title"))
					        .put("price", item.getString("priceText") + String.format("%.2f", item.getDouble("unitPrice")))
					        .put("action", new JSONObject().put("actionType", 200101)
					                .put("zid", item.get("itemId").toString()).put("title", item.get("title"))));
				}
			}
			return StandInServer.reply(true, "").put("name", shop.get("name"))
			        .put("categories", shop.getJSONArray("categories")).put("products", products);
		});
		s.on("/weshop/login/WsUserLoginCheck", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Not logged in");
			}
			return StandInServer.reply(true, "").put("userId", String.valueOf(uid(s, user)))
			        .put("userName", user.get("username")).put("token", user.get("loginStr"));
		});
		s.on("/weshop/login/WsUserLoginSendPhoneCode", (q, body) -> {
			String phone = q.getOrDefault("phone", "");
			if (!phone.matches("1\\d{10}")) {
				return StandInServer.reply(false, "Not a mobile number");
			}
			String code = String.valueOf(100000 + new Random().nextInt(900000));
			s.state.getJSONObject("phoneCodes").put(phone, code);
			return StandInServer.reply(true, "Code sent");
		});
		s.on("/weshop/login/WsUserLoginByPhone", (q, body) -> {
			String phone = q.getOrDefault("phone", "");
			JSONObject codes = s.state.getJSONObject("phoneCodes");
			if (!codes.has(phone) || !codes.getString(phone).equals(q.get("code"))) {
				return StandInServer.reply(false, "Wrong code");
			}
			codes.remove(phone);
			JSONArray users = s.state.getJSONArray("users");
			JSONObject user = StandInServer.find(users, "phone", phone);
			if (user == null) {
				user = new JSONObject().put("username", "m" + phone).put("phone", phone)
				        .put("loginStr", java.util.UUID.randomUUID().toString());
				users.put(user);
			}
			return StandInServer.reply(true, "Welcome, " + user.get("username")).put("userInfo",
			        new JSONObject().put("userId", uid(s, user)).put("userName", user.get("username"))
			                .put("phone", phone).put("loginStr", user.get("loginStr")));
		});
	}

	static JSONObject link(String title, int type, String zid, String param) throws Exception {
		return new JSONObject().put("title", title).put("url", new JSONObject().put("actionType", type)
		        .put("zid", zid).put("actionParam", param).put("title", title));
	}

	static JSONObject item(StandInServer s, Object id) throws Exception {
		return StandInServer.find(s.state.getJSONArray("shopItems"), "itemId", id);
	}

	static JSONObject fav(JSONObject item, JSONObject user) throws Exception {
		return user == null ? null : StandInServer.find(item.getJSONArray("favorites"), "uid", user.get("username"));
	}

	/** The item's comments (only the author's if one is given), newest first, as the user sees them. */
	static JSONArray comments(StandInServer s, Object itemId, JSONObject author, JSONObject user) throws Exception {
		JSONArray all = s.state.getJSONArray("shopComments");
		JSONArray out = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (String.valueOf(itemId).equals(c.optString("itemId"))
			        && (author == null || c.getLong("uid") == uid(s, author))) {
				out.put(view(c, user));
			}
		}
		return out;
	}

	/** A comment as the user sees it: liked says the like is still offered to the user. */
	static JSONObject view(JSONObject comment, JSONObject user) throws Exception {
		boolean liked = false;
		JSONArray likes = comment.getJSONArray("likes");
		for (int i = 0; i < likes.length(); i++) {
			liked |= user != null && likes.getString(i).equals(user.getString("username"));
		}
		JSONObject c = new JSONObject(comment.toString()).put("liked", user != null && !liked).put("userAction",
		        new JSONObject().put("actionType", 200009).put("actionParam", "&hpUid=" + comment.get("uid")));
		c.remove("likes");
		return c;
	}

	static boolean inCategory(JSONObject shop, String itemCategory, String wanted) throws Exception {
		if (itemCategory.equals(wanted)) {
			return true;
		}
		JSONObject group = StandInServer.find(shop.getJSONArray("categories"), "id", wanted);
		return group != null && StandInServer.find(group.getJSONArray("children"), "id", itemCategory) != null;
	}

	static long uid(StandInServer s, JSONObject user) throws Exception {
		return SocialApi.profileOf(s, user).getLong("uid");
	}

	static long nextId(StandInServer s) throws Exception {
		long id = s.state.optLong("shopNextId", 1000) + 1;
		s.state.put("shopNextId", id);
		return id;
	}

	/** The item's "Buy": the order page for the item's goods, when it is on sale. */
	static JSONObject buy(StandInServer s, JSONObject item) throws Exception {
		JSONObject goods = StandInServer.find(s.state.getJSONObject("shoporder").getJSONArray("goods"),
		        "itemId", item.get("itemId"));
		JSONObject link = new JSONObject().put("title", "Buy").put("zid", item.get("itemId"));
		return goods == null ? link : link.put("actionType", 200001)
		        .put("actionParam", "ItemId=" + goods.get("itemId") + "&SkuId=" + goods.get("skuId"));
	}

}
