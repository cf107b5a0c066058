// Part of the backend's stand-in: the shop's ordering side (receiver addresses, regions, orders,
// their fees, payment state and shipment tracking), kept under the seed's "shoporder" key.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class OrderApi {

	static void register(final StandInServer s) throws Exception {
		final JSONObject data = s.state.getJSONObject("shoporder");
		s.on("/weshop/user/WsReceiverList", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONArray list = new JSONArray();
			JSONArray all = data.getJSONArray("receivers");
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < all.length(); i++) {
					JSONObject r = all.getJSONObject(i);
					if (r.getString("user").equals(user.getString("username"))
					        && r.optBoolean("isDefault") == (pass == 0)) {
						list.put(r);
					}
				}
			}
			return StandInServer.reply(true, "").put("receivers", list);
		});
		s.on("/weshop/user/WsReceiverAdd", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONObject r = new JSONObject().put("id", data.getInt("nextReceiverId"))
			        .put("user", user.getString("username"));
			String error = fill(data, r, q);
			if (error != null) {
				return StandInServer.reply(false, error);
			}
			data.put("nextReceiverId", r.getInt("id") + 1);
			boolean first = mine(data, user).length() == 0;
			data.getJSONArray("receivers").put(r);
			if (first || r.getBoolean("isDefault")) {
				makeDefault(data, user, r);
			}
			return StandInServer.reply(true, "Address saved").put("receiverId", r.getInt("id"));
		});
		s.on("/weshop/user/WsReceiverUpdate", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject r = user == null ? null : StandInServer.find(mine(data, user), "id", q.get("ReceiverId"));
			if (r == null) {
				return StandInServer.reply(false, "No such address");
			}
			JSONObject changed = new JSONObject(r.toString());
			String error = fill(data, changed, q);
			if (error != null) {
				return StandInServer.reply(false, error);
			}
			for (java.util.Iterator<String> keys = changed.keys(); keys.hasNext();) {
				String key = keys.next();
				r.put(key, changed.get(key));
			}
			if (r.getBoolean("isDefault")) {
				makeDefault(data, user, r);
			}
			return StandInServer.reply(true, "Address saved");
		});
		registerOrders(s, data);
		registerPayments(s, data);
		registerTracking(s, data);
		registerCart(s, data);
		registerReviews(s, data);
		registerOrderList(s, data);
		s.on("/weshop/common/WsCityList", (q, body) -> {
			JSONArray list = new JSONArray();
			JSONArray all = data.getJSONArray("regions");
			for (int i = 0; i < all.length(); i++) {
				if (String.valueOf(all.getJSONObject(i).getInt("parent")).equals(q.get("ParentId"))) {
					list.put(all.getJSONObject(i));
				}
			}
			return StandInServer.reply(true, "").put("cities", list);
		});
	}

	static void registerOrders(final StandInServer s, final JSONObject data) throws Exception {
		s.on("/weshop/order/WsOrderConfirm", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject goods = StandInServer.find(data.getJSONArray("goods"), "skuId", q.get("SkuId"));
			if (user == null || goods == null) {
				return StandInServer.reply(false, user == null ? "Please log in first" : "No such item");
			}
			String identity = java.util.UUID.randomUUID().toString();
			data.getJSONArray("identities").put(identity);
			JSONObject receiver = StandInServer.find(mine(data, user), "isDefault", true);
			JSONObject reply = StandInServer.reply(true, "")
			        .put("item", new JSONObject(goods.toString()).put("buyCount", 1))
			        .put("deliver", goods.getString("deliver"))
			        .put("orderInfo", new JSONObject().put("hasReceiver", mine(data, user).length() > 0)
			                .put("orderIdentity", identity).put("items", new JSONArray().put(new JSONObject()
			                        .put("payeeId", goods.getLong("sellerUid")).put("userId", goods.getLong("sellerUid")))));
			if (receiver != null) {
				reply.put("receiver", receiver).put("freight", freight(data, receiver))
				        .put("discount", goods.optDouble("coupon", 0));
			}
			return reply;
		});
		s.on("/weshop/order/WsOrderFee", (q, body) -> {
			JSONObject user = s.user(q);
			JSONObject receiver = user == null ? null : StandInServer.find(mine(data, user), "id", q.get("ReceiverId"));
			JSONObject goods = StandInServer.find(data.getJSONArray("goods"), "skuId", q.get("SkuId"));
			if (receiver == null || goods == null) {
				return StandInServer.reply(false, receiver == null ? "Choose a receiver" : "No such item");
			}
			if (Integer.parseInt(q.get("Count")) > goods.getInt("stock")) {
				return StandInServer.reply(false, "Only " + goods.getInt("stock") + " left");
			}
			return StandInServer.reply(true, "")
			        .put("postage", new JSONObject().put("count", 1).put("fee",
			                new JSONObject().put("value", String.format("%.2f", freight(data, receiver)))))
			        .put("discount", new JSONObject().put("coupon",
			                new JSONObject().put("value", goods.optString("coupon"))));
		});
		s.on("/weshop/order/WsOrderSubmit", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONObject goods = StandInServer.find(data.getJSONArray("goods"), "skuId", q.get("SkuId"));
			JSONObject receiver = StandInServer.find(mine(data, user), "id", q.get("ReceiverId"));
			JSONArray identities = data.getJSONArray("identities");
			int identity = -1;
			for (int i = 0; i < identities.length(); i++) {
				identity = identities.getString(i).equals(q.get("OrderIdentity")) ? i : identity;
			}
			int count = Integer.parseInt(q.get("BuyCount"));
			if (identity < 0) {
				return StandInServer.reply(false, "This order was already submitted");
			} else if (receiver == null) {
				return StandInServer.reply(false, "Choose a receiver");
			} else if (goods == null || count < 1 || count > goods.getInt("stock")) {
				return StandInServer.reply(false, "Not enough stock");
			}
			identities.remove(identity);
			goods.put("stock", goods.getInt("stock") - count);
			double total = Double.parseDouble(goods.getJSONObject("price").getString("value")) * count
			        - goods.optDouble("coupon", 0) + freight(data, receiver);
			boolean needPay = !"cod".equals(q.get("deliver"));
			JSONObject order = new JSONObject().put("tid", data.getLong("nextTid")).put("user", user.getString("username"))
			        .put("itemId", goods.getLong("itemId")).put("skuId", goods.getLong("skuId")).put("count", count)
			        .put("receiverId", receiver.getInt("id")).put("comment", q.get("BuyComment"))
			        .put("total", String.format("%.2f", total)).put("needPay", needPay).put("paid", false);
			data.put("nextTid", order.getLong("tid") + 1);
			data.getJSONArray("orders").put(order);
			return StandInServer.reply(true, "Order placed").put("tid", order.getLong("tid"))
			        .put("needPay", needPay).put("payTypes", data.getJSONArray("payTypes"));
		});
	}

	static void registerPayments(final StandInServer s, final JSONObject data) throws Exception {
		s.on("/weshop/order/WsOrderPay", (q, body) -> {
			JSONObject order = order(s, data, q);
			if (order == null || order.getBoolean("paid")) {
				return order == null ? StandInServer.reply(false, "No such order")
				        : StandInServer.refusal("The order is already paid", 100, "Home", 7);
			}
			int type = Integer.parseInt(q.get("PayType"));
			long tid = order.getLong("tid");
			String payData;
			if (type == 1) {
				payData = "partner=\"2088000\"&out_trade_no=\"" + tid + "\"&total_fee=\"" + order.getString("total") + "\"";
			} else if (type == 2) {
				payData = "tn" + tid;
			} else if (type == 3 || type == 4) {
				payData = "http://127.0.0.1:" + StandInServer.PORT + "/weshop/pay/WebPay.aspx?TID=" + tid;
			} else if (type == 5) {
				payData = "898000|10000001|UMS" + tid + "|" + order.getString("total");
			} else {
				return StandInServer.reply(false, "Unknown pay type");
			}
			order.put("payType", type);
			return StandInServer.reply(true, "").put("payData", payData).put("signKey", "key-" + tid);
		});
		s.on("/weshop/order/WsOrderPayCheck", (q, body) -> {
			JSONObject order = order(s, data, q);
			if (order == null) {
				return StandInServer.reply(false, "No such order");
			}
			return StandInServer.reply(true, "").put("paid", order.getBoolean("paid"));
		});
		// The web payment page: it takes no money, so the order stays unpaid.
		s.on("/weshop/pay/WebPay", (q, body) -> "<html><body>Payment of order " + q.get("TID")
		        + " is not available here.</body></html>");
		// The card payment plug-in's package, asked for at the address the app names.
		s.on("/umspaysh/upload/QMJF", (q, body) -> "stand-in card payment plug-in package");
	}

	static void registerTracking(final StandInServer s, final JSONObject data) throws Exception {
		s.on("/weshop/order/WsShipments", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONArray list = new JSONArray();
			JSONArray orders = data.getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject o = orders.getJSONObject(i);
				if (o.getString("user").equals(user.getString("username")) && o.has("tracking")) {
					list.put(new JSONObject().put("title", "Order " + o.getLong("tid"))
					        .put("actionParam", "TID=" + o.getLong("tid")));
				}
			}
			return StandInServer.reply(true, list.length() == 0 ? "No shipments yet" : "").put("shipments", list);
		});
		s.on("/weshop/order/WsLogistic", (q, body) -> {
			JSONObject order = order(s, data, q);
			if (order == null || !order.has("tracking")) {
				return StandInServer.reply(false, "No tracking for this order");
			}
			JSONArray entries = new JSONArray();
			JSONArray tracking = order.getJSONArray("tracking");
			for (int i = 0; i < tracking.length(); i++) {
				JSONObject t = tracking.getJSONObject(i);
				entries.put(new JSONObject().put("description", t.getString("description")).put("time",
				        java.time.LocalDate.now().minusDays(t.getInt("daysAgo")) + " " + t.getString("at")));
			}
			return StandInServer.reply(true, "").put("entries", entries);
		});
	}

	static void registerCart(final StandInServer s, final JSONObject data) throws Exception {
		s.on("/weshop/order/WsCart", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			JSONObject cart = StandInServer.find(data.getJSONArray("carts"), "user", user.getString("username"));
			JSONArray lines = cart == null ? new JSONArray() : cart.getJSONArray("items");
			JSONArray items = new JSONArray();
			double goods = 0;
			for (int i = 0; i < lines.length(); i++) {
				JSONObject g = StandInServer.find(data.getJSONArray("goods"), "skuId", lines.getJSONObject(i).get("skuId"));
				int count = lines.getJSONObject(i).getInt("count");
				goods += Double.parseDouble(g.getJSONObject("price").getString("value")) * count;
				items.put(new JSONObject().put("title", g.getString("title")).put("count", count));
			}
			JSONObject receiver = "0".equals(q.get("ReceiverId")) ? StandInServer.find(mine(data, user), "isDefault", true)
			        : StandInServer.find(mine(data, user), "id", q.get("ReceiverId"));
			double postage = receiver == null || items.length() == 0 ? 0 : freight(data, receiver);
			JSONObject reply = StandInServer.reply(true, "").put("items", items)
			        .put("goods", String.format("%.2f", goods)).put("postage", String.format("%.2f", postage))
			        .put("total", String.format("%.2f", goods + postage));
			return receiver == null ? reply : reply.put("receiver", receiver);
		});
	}

	static void registerReviews(final StandInServer s, final JSONObject data) throws Exception {
		// The picture host, reached at the address the app names: keeps each file part it is sent.
		s.on("/api/PicUpload", (q, body) -> {
			Map<String, String> form = new java.util.HashMap<String, String>();
			String text = new String(body, "ISO-8859-1");
			String boundary = text.substring(0, text.indexOf("\r\n"));
			JSONObject pic = null;
			for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				int name = part.indexOf("name=\"");
				if (head < 0 || name < 0) {
					continue;
				}
				String field = part.substring(name + 6, part.indexOf('"', name + 6));
				String value = part.substring(head + 4, part.length() - 2);
				if (part.substring(0, head).contains("filename=")) {
					// Only the file part's field name and length are kept, not its bytes, so the
					// url returned later shows a colour drawn from that path instead of the
					// uploaded picture, unlike a picture host, which stores the file it is sent
					// and serves it back.
					pic = new JSONObject().put("field", field).put("size", value.length());
				} else {
					form.put(field, value);
				}
			}
			JSONObject user = s.user(form);
			if (user == null || pic == null || pic.getInt("size") == 0) {
				return StandInServer.reply(false, user == null ? "Please log in first" : "No picture");
			}
			pic.put("id", data.getInt("nextPicId")).put("user", user.getString("username"));
			data.put("nextPicId", pic.getInt("id") + 1);
			data.getJSONArray("pictures").put(pic);
			return StandInServer.reply(true, "").put("picId", pic.getInt("id"))
			        .put("url", "/images/pic" + pic.getInt("id") + "-200x200.png");
		});
		s.on("/weshop/order/WsEvaluationAdd", (q, body) -> {
			JSONObject order = order(s, data, q);
			if (order == null || q.get("Content") == null || q.get("Content").trim().isEmpty()) {
				return StandInServer.reply(false, order == null ? "No such order" : "Write a few words");
			}
			order.put("evaluation", new JSONObject().put("content", q.get("Content")).put("picIds", q.get("PicIds")));
			return StandInServer.reply(true, "Thank you");
		});
	}

	static void registerOrderList(final StandInServer s, final JSONObject data) throws Exception {
		s.on("/weshop/order/WsOrderList", (q, body) -> {
			JSONObject user = s.user(q);
			if (user == null) {
				return StandInServer.reply(false, "Please log in first");
			}
			String filter = q.get("FilterType") == null ? "0" : q.get("FilterType");
			JSONArray list = new JSONArray();
			JSONArray orders = data.getJSONArray("orders");
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject o = orders.getJSONObject(i);
				String state = o.has("evaluation") ? "reviewed" : o.has("tracking") ? "shipped"
				        : o.getBoolean("paid") ? "paid" : o.getBoolean("needPay") ? "to pay" : "cash on delivery";
				boolean wanted = filter.equals("0") || filter.equals("3") && state.equals("to pay")
				        || filter.equals("4") && state.equals("paid") || filter.equals("5") && state.equals("shipped")
				        || filter.equals("6") && state.equals("reviewed") || filter.equals("8") && state.equals("cash on delivery");
				if (wanted && o.getString("user").equals(user.getString("username"))) {
					JSONObject goods = StandInServer.find(data.getJSONArray("goods"), "skuId", o.get("skuId"));
					list.put(new JSONObject().put("tid", o.getLong("tid")).put("title", goods.getString("title"))
					        .put("count", o.getInt("count")).put("total", o.getString("total")).put("state", state)
					        .put("payable", state.equals("to pay")));
				}
			}
			return StandInServer.reply(true, "").put("orders", list);
		});
	}

	/** The user's order whose trade id the request names. */
	static JSONObject order(StandInServer s, JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = s.user(q);
		JSONObject order = StandInServer.find(data.getJSONArray("orders"), "tid", q.get("TID"));
		return user == null || order == null || !order.getString("user").equals(user.getString("username")) ? null : order;
	}

	/** The postage to the receiver's province. */
	static double freight(JSONObject data, JSONObject receiver) throws Exception {
		return data.getJSONObject("freight").optDouble(String.valueOf(receiver.getInt("provinceId")), 12);
	}

	/** The receivers of the user. */
	static JSONArray mine(JSONObject data, JSONObject user) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray all = data.getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("user").equals(user.getString("username"))) {
				list.put(all.getJSONObject(i));
			}
		}
		return list;
	}

	static void makeDefault(JSONObject data, JSONObject user, JSONObject receiver) throws Exception {
		JSONArray list = mine(data, user);
		for (int i = 0; i < list.length(); i++) {
			list.getJSONObject(i).put("isDefault", list.get(i) == receiver);
		}
	}

	/** Puts the request's address fields into the receiver, or tells what is wrong with them. */
	static String fill(JSONObject data, JSONObject r, Map<String, String> q) throws Exception {
		JSONArray regions = data.getJSONArray("regions");
		JSONObject province = StandInServer.find(regions, "id", q.get("Province"));
		JSONObject city = StandInServer.find(regions, "id", q.get("City"));
		JSONObject district = StandInServer.find(regions, "id", q.get("District"));
		if (province == null || city == null || district == null || province.getInt("parent") != 1
		        || city.getInt("parent") != province.getInt("id")
		        || district.getInt("parent") != city.getInt("id")) {
			return "Choose the province, city and district";
		}
		for (String field : new String[] { "address", "receiverName", "mobileNumber", "postCode" }) {
			if (q.get(field) == null || q.get(field).trim().isEmpty()) {
				return "Missing " + field;
			}
			r.put(field, q.get(field));
		}
		r.put("provinceId", province.getInt("id")).put("cityId", city.getInt("id"))
		        .put("districtId", district.getInt("id")).put("isDefault", "true".equals(q.get("IsDefault")))
		        .put("fullAddress", province.getString("name") + " " + city.getString("name") + " "
		                + district.getString("name") + " " + q.get("address"));
		return null;
	}

}
