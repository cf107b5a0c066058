/*
 * Reads one module item from JSON and fills the nested Source, Detail and Extra only as deep as
 * the JSON goes, so callers must null-check detail and extra.
 */
package unnamed;

import org.json.JSONObject;

/** One item of a module: image, HTML label, subtitle, the source it links to and its action. */
public class ContentItem {

	public String imageUrl;
	public String label;
	public String subtitle;
	public Source source = new Source();
	public ActionItem action;

	public ContentItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		label = json.optString("label");
		// Unlike the other strings, a missing subtitle stays null rather than "".
		subtitle = json.optString("subtitle", null);
		// An absent action still yields an ActionItem built from an empty object, so action is
		// never null.
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject()
		        : json.optJSONObject("action"));
		JSONObject src = json.optJSONObject("source");
		if (src != null) {
			source.kind = src.optInt("kind");
			JSONObject detail = src.optJSONObject("detail");
			if (detail != null) {
				source.detail = new Detail();
				source.detail.text = detail.optString("text");
				if (detail.optJSONObject("extra") != null) {
					source.detail.extra = new Extra();
					source.detail.extra.text = detail.optJSONObject("extra").optString("text");
				}
			}
		}
	}

	public static class Source {
		public int kind;
		public Detail detail;
	}

	public static class Detail {
		public String text = "";
		public Extra extra;
	}

	public static class Extra {
		public String text = "";
	}

}
