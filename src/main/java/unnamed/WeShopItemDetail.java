/*
 * Parses a shop item's detail reply from JSON text. The StatusInfo string is always read first and
 * becomes status; without an item object parsing stops there and every other field keeps its empty
 * default. Otherwise the item's fields, favourites, pictures and link are filled, then the shop
 * links, shopAction, comments, shop and photos from the top level of the reply.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A shop item's detail page: the item, the shop's links, the latest comments and the shop. */
public class WeShopItemDetail {

	public ActionResult status;
	public Item item = new Item();
	public ArrayList shopLinks = new ArrayList();
	public Extra extra = new Extra();
	public Shop shop = new Shop();
	public ArrayList<String> photos = new ArrayList<String>();

	public static class Item {
		public long itemId;
		public long gid;
		public String title;
		public String description;
		public Price price = new Price();
		public double unitPrice;
		public boolean favorited;
		public int favCount;
		public ArrayList favorites = new ArrayList();
		public ArrayList<String> pictures = new ArrayList<String>();
		public ActionItem link;
	}

	/** The price's text is the prefix of the total, e.g. the currency sign. */
	public static class Price {
		public String text;
	}

	public static class Extra {
		public ActionItem shopAction;
		public ArrayList items;
	}

	public static class Shop {
		public long id;
		public String name;
	}

	public WeShopItemDetail(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		JSONObject itemJson = json.optJSONObject("item");
		if (itemJson == null) {
			return;
		}
		item.itemId = itemJson.optLong("itemId");
		item.gid = itemJson.optLong("gid");
		item.title = itemJson.optString("title");
		item.description = itemJson.optString("description");
		item.price.text = itemJson.optString("priceText");
		// optDouble gives NaN when unitPrice is absent or not a number.
		item.unitPrice = itemJson.optDouble("unitPrice");
		item.favorited = itemJson.optBoolean("favorited");
		item.favCount = itemJson.optInt("favCount");
		JSONArray favs = itemJson.optJSONArray("favorites");
		for (int n = 0; favs != null && n < favs.length(); n++) {
			item.favorites.add(new FavoriteEntry(favs.getJSONObject(n)));
		}
		strings(itemJson.optJSONArray("pictures"), item.pictures);
		item.link = new ActionItem(itemJson.optJSONObject("link"));
		JSONArray links = json.optJSONArray("shopLinks");
		for (int n = 0; links != null && n < links.length(); n++) {
			shopLinks.add(new ShopLink(links.getJSONObject(n)));
		}
		// shopAction and shop are read with getJSONObject, so once an item is present a reply
		// without either one makes the constructor throw JSONException, while absent arrays are
		// simply skipped.
		extra.shopAction = new ActionItem(json.getJSONObject("shopAction"));
		// extra.items stays null unless comments is a non-empty array, so a missing and an empty
		// comment list look the same to callers.
		if (json.optJSONArray("comments") != null && json.getJSONArray("comments").length() > 0) {
			extra.items = CommentItem.list(json.getJSONArray("comments"));
		}
		shop.id = json.getJSONObject("shop").optLong("id");
		shop.name = json.getJSONObject("shop").optString("name");
		strings(json.optJSONArray("photos"), photos);
	}

	/**
	 * Appends each element of array to into as a string; a null array adds nothing.
	 */
	private static void strings(JSONArray array, ArrayList<String> into) {
		for (int n = 0; array != null && n < array.length(); n++) {
			into.add(array.optString(n));
		}
	}

}
