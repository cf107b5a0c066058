package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A module page: its status, an HTML body or the native modules, background colour and image. */
public class ModulePageData {

	public ActionResult result;
	public String html;
	public int bgColor;
	public String imageUrl;
	public ArrayList<Module> modules = new ArrayList<Module>();

	public ModulePageData(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		result = ApiClient.status(json);
		html = json.optString("html");
		bgColor = (int) json.optLong("bgColor");
		imageUrl = json.optString("imageUrl", null);
		JSONArray list = json.optJSONArray("modules");
		for (int i = 0; list != null && i < list.length(); i++) {
			modules.add(new Module(list.getJSONObject(i)));
		}
	}

	/** One module: its kind, its layout name (kind LAYOUT), its config and items. */
	public static class Module {
		public static final int GALLERY = 1, GRID = 2, LIST = 3, ROLLER = 4, BOOK = 5, LAYOUT = 6,
		        IMAGES = 7;
		public int type;
		public String layout;
		public ModuleConfig config;
		public ArrayList items = new ArrayList();

		Module(JSONObject json) {
			type = json.optInt("type");
			layout = json.optString("layout");
			config = new ModuleConfig(json.optJSONObject("config") == null ? new JSONObject()
			        : json.optJSONObject("config"));
			JSONArray list = json.optJSONArray("items");
			for (int i = 0; list != null && i < list.length(); i++) {
				items.add(new ContentItem(list.optJSONObject(i)));
			}
		}
	}

}
