/*
 * Parses a user's home page reply: status, paging and posts as in the friends' feed, plus the shop
 * block when present. Without a shop key the shop field stays null, so readers must check it;
 * followed and fansCount default to false and 0 when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page: who it is, whether I follow it, and one page of its posts. */
public class HomePageResult implements Serializable {

	public ActionResult status;
	public Paging paging;
	public ArrayList items;
	public ShopInfo shop;

	public static class ShopInfo implements Serializable {
		public boolean followed;
		public int fansCount;
		public String followData;
		public UserInfoData.User user;
	}

	public HomePageResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		paging = new Paging(json);
		items = UserInfoData.list(json.optJSONArray("items"));
		JSONObject shop = json.optJSONObject("shop");
		if (shop != null) {
			this.shop = new ShopInfo();
			this.shop.followed = shop.optBoolean("followed");
			this.shop.fansCount = shop.optInt("fansCount");
			this.shop.user = new UserInfoData.User(shop.optJSONObject("user"));
		}
	}

}
