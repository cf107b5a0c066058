/*
 * Handles taps on a top-level category in the shop's category panel. A category with no children
 * acts as a leaf: the search box and keyword are cleared, the panel is hidden, and the shop view
 * loads products for that category id. Every tapped group gets its row icon switched by its
 * expanded state before the list toggles it. Returning false lets ExpandableListView expand or
 * collapse the group as usual.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	private ShopCategoryView panel;
	private ArrayList<CategoryInfo> groups;
	
	CategoryGroupClickListener(ShopCategoryView panel, ArrayList<CategoryInfo> groups)
	{
		this.panel = panel;
		this.groups = groups;
	}
	
	@Override
	public final boolean onGroupClick(ExpandableListView listView, View v, int groupPosition, long id)
    {
        CategoryInfo info = groups.get(groupPosition);
        if (info.children.size() == 0)
        {
        	WeShopShopHomeView.getSearchEdit(panel.shopView).setText("");
        	panel.hideList();
        	WeShopShopHomeView.setCategoryId(panel.shopView, info.id);
        	WeShopShopHomeView.setKeyword(panel.shopView, "");
        	panel.shopView.loadProducts(WeShopShopHomeView.getCategoryId(panel.shopView), "", "");
        }
        if (panel.categoryList.isGroupExpanded(groupPosition))
        {
        	((ImageView) v.findViewById(R.id.shop_list_category_icon)).setImageResource(2130837729);
        }
        else
        	((ImageView) v.findViewById(R.id.shop_list_category_icon)).setImageResource(2130837707);
        
        return false;
    }

}
