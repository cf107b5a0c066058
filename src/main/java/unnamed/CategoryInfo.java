/*
 * Builds a category tree from JSON, where each object gives an id, a name and a children array
 * that list reads recursively.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A shop category and its sub-categories. */
public class CategoryInfo {

	public String id;
	public String name;
	public ArrayList<CategoryInfo> children = new ArrayList<CategoryInfo>();

	/**
	 * Missing fields become empty strings; a missing children array gives an empty list and ends
	 * the recursion.
	 */
	public CategoryInfo(JSONObject json) {
		id = json.optString("id");
		name = json.optString("name");
		children = list(json.optJSONArray("children"));
	}

	public static ArrayList<CategoryInfo> list(JSONArray array) {
		ArrayList<CategoryInfo> items = new ArrayList<CategoryInfo>();
		// A null array yields an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CategoryInfo(array.optJSONObject(i)));
		}
		return items;
	}

}
