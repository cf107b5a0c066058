package unnamed;

import org.json.JSONObject;

/** How a module of a module page lays out its items. */
public class ModuleConfig {

	public int iconSize;
	public int titleColor;
	public int subtitleColor;
	public int columns;
	public int ratioType;
	public boolean hideText;

	public ModuleConfig(JSONObject json) {
		iconSize = json.optInt("iconSize");
		titleColor = (int) json.optLong("titleColor", 0xff000000L);
		subtitleColor = (int) json.optLong("subtitleColor", 0xff808080L);
		columns = json.optInt("columns");
		ratioType = json.optInt("ratioType");
		hideText = json.optBoolean("hideText");
	}

}
