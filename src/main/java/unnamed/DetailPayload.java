/*
 * Parses a commodity detail reply into Product, Link, Option and Shop sections plus an optional
 * image list. Each section reads from its own JSON object, or from an empty one when it is absent,
 * so the four section objects always exist and their strings read "" when missing. Buttons and the
 * image list, by contrast, are null when absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A commodity's detail page: the product, a link, an option button, the shop and more images. */
public class DetailPayload {

	public Product product;
	public Link link;
	public Option option;
	public Shop shop;
	public ArrayList<ImageEntry> images;

	public static class Product {
		public String[] pictureUrls;
		public ActionItem action;
		public String title, subtitle, price, originalPrice, info, note, remark;
		public DetailButton button;
	}

	public static class Link {
		public ActionItem action;
		public String title, subtitle, summary;
	}

	public static class Option {
		public ActionItem action;
		public DetailButton button;
	}

	public static class Shop {
		public ActionItem action;
		public String name, iconUrl, badge;
	}

	public static class DetailButton {
		public boolean visible;
		public String text;
		public boolean disabled;
		public int style;

		/**
		 * Returns null rather than a default button, so callers must null-check both
		 * product.button and option.button.
		 */
		static DetailButton of(JSONObject json) {
			if (json == null) {
				return null;
			}
			DetailButton b = new DetailButton();
			b.visible = json.optBoolean("visible");
			b.text = json.optString("text");
			b.disabled = json.optBoolean("disabled");
			b.style = json.optInt("style");
			return b;
		}
	}

	/**
	 * Sections are read independently of one another; only the root JSON must be non-null.
	 */
	DetailPayload(JSONObject json) {
		JSONObject p = section(json, "product");
		product = new Product();
		JSONArray pics = p.optJSONArray("pictures");
		// Keeps at least one slot: absent or empty pictures give {""}, while three pictures give
		// three URLs.
		product.pictureUrls = new String[pics == null || pics.length() == 0 ? 1 : pics.length()];
		for (int i = 0; i < product.pictureUrls.length; i++) {
			product.pictureUrls[i] = pics == null ? "" : pics.optString(i);
		}
		product.action = HtmlPageResult.item(p, "action");
		product.title = p.optString("title");
		product.subtitle = p.optString("subtitle");
		product.price = p.optString("price");
		product.originalPrice = p.optString("originalPrice");
		product.info = p.optString("info");
		product.note = p.optString("note");
		product.remark = p.optString("remark");
		product.button = DetailButton.of(p.optJSONObject("button"));
		JSONObject l = section(json, "link");
		link = new Link();
		link.action = HtmlPageResult.item(l, "action");
		link.title = l.optString("title");
		link.subtitle = l.optString("subtitle");
		link.summary = l.optString("summary");
		JSONObject o = section(json, "option");
		option = new Option();
		option.action = HtmlPageResult.item(o, "action");
		option.button = DetailButton.of(o.optJSONObject("button"));
		JSONObject s = section(json, "shop");
		shop = new Shop();
		shop.action = HtmlPageResult.item(s, "action");
		shop.name = s.optString("name");
		shop.iconUrl = s.optString("iconUrl");
		shop.badge = s.optString("badge");
		// images stays null when the reply has no images array, while an empty array gives an
		// empty list; callers must null-check.
		JSONArray imgs = json.optJSONArray("images");
		if (imgs != null) {
			images = new ArrayList<ImageEntry>();
			for (int i = 0; i < imgs.length(); i++) {
				images.add(new ImageEntry(imgs.optString(i)));
			}
		}
	}

	/** A section of the page; an absent one reads as empty, so every field is non-null. */
	private static JSONObject section(JSONObject json, String key) {
		JSONObject o = json.optJSONObject(key);
		return o == null ? new JSONObject() : o;
	}

}
