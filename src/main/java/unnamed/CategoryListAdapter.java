/*
 * Backs ShopCategoryView's expandable list: groups are top categories and children are their
 * sub-categories, read straight from the constructor's list. Tapping a child clears the search
 * text and hides the list. It then stores the child's id as the category with an empty keyword and
 * loads that category's products.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopShopHomeView;

import java.util.ArrayList;

/** The category panel's rows: categories as groups, sub-categories as children (a tap picks one). */
final class CategoryListAdapter extends BaseExpandableListAdapter {
	private final ShopCategoryView panel;
	private final BaseActivity activity;
	private final ArrayList<CategoryInfo> categories;

	CategoryListAdapter(ShopCategoryView panel, BaseActivity activity, ArrayList<CategoryInfo> categories) {
		this.panel = panel;
		this.activity = activity;
		this.categories = categories;
	}

	public int getGroupCount() {
		return categories.size();
	}

	public int getChildrenCount(int group) {
		return categories.get(group).children.size();
	}

	public Object getGroup(int group) {
		return categories.get(group);
	}

	public Object getChild(int group, int child) {
		return categories.get(group).children.get(child);
	}

	/**
	 * Ids are positions; hasStableIds returning false tells the list not to rely on them across
	 * changes.
	 */
	public long getGroupId(int group) {
		return group;
	}

	public long getChildId(int group, int child) {
		return child;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int group, int child) {
		return true;
	}

	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		// Reused group rows get both name and arrow reset on each call, so they always show their
		// current group.
		View row = convertView != null ? convertView
		        : LayoutInflater.from(activity).inflate(R.layout.weshop_category_group, parent, false);
		((TextView) row.findViewById(R.id.shop_list_category_name)).setText(categories.get(group).name);
		((ImageView) row.findViewById(R.id.shop_list_category_icon)).setImageResource(expanded
		        ? R.drawable.weshop_arrow_open : R.drawable.weshop_arrow_closed);
		return row;
	}

	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		final CategoryInfo info = categories.get(group).children.get(child);
		// Child rows are plain TextViews built in code, so a reused convertView is cast as one.
		TextView row = convertView != null ? (TextView) convertView : new TextView(activity);
		// Padding is in pixels; the left 60 indents children under their group.
		row.setPadding(60, 20, 10, 20);
		row.setText(info.name);
		// Each bind sets a new listener on the row, replacing the old one, so a reused row acts
		// for its current child.
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WeShopShopHomeView.getSearchEdit(panel.shopView).setText("");
				panel.hideList();
				WeShopShopHomeView.setCategoryId(panel.shopView, info.id);
				WeShopShopHomeView.setKeyword(panel.shopView, "");
				// The id goes with two empty strings, where the header's "all" passes three empty
				// strings.
				panel.shopView.loadProducts(info.id, "", "");
			}
		});
		return row;
	}
}
