/*
 * A slide-in category panel for the shop home view. The constructor inflates the layout, adds a
 * text header to the expandable category list and loads show and hide animations. The show
 * animation's listener maintains the animating and visible flags. setCategories gives the list its
 * adapter. showList and hideList act only from the matching visible state and return early while
 * an animation runs, so repeated taps do not restart it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryView extends RelativeLayout
{
	final WeShopShopHomeView shopView;
	/**
	 * PanelAnimationListener sets this while the show animation runs; showList and hideList return
	 * early while it is true.
	 */
	boolean animating = false;
	/**
	 * PanelAnimationListener sets this to true when the show animation ends. showList acts only
	 * while it is false, and hideList only while it is true.
	 */
	boolean visible = false;
	ExpandableListView categoryList;
	CategoryListAdapter adapter;
	LinearLayout headerContainer;
	private Animation hideAnimation;
	private Animation showAnimation;
	
	
	public ShopCategoryView(final WeShopShopHomeView shopView, Context context)
	{
		super(context);
		this.shopView = shopView;
		inflate(context, 2130903056, this);
		categoryList = (ExpandableListView) findViewById(R.id.shop_category_panel_list);
		TextView header = new TextView(context);
		header.setBackgroundColor(context.getResources().getColor(2131230763));
		header.setPadding(20, 15, 5, 5);
		header.setTextSize(20f);
		header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		header.setText(context.getResources().getString(2131165535));
		categoryList.addHeaderView(header);
		headerContainer = (LinearLayout) findViewById(R.id.shop_category_panel_header);
		hideAnimation = AnimationUtils.loadAnimation(context, 2130968582);
		showAnimation = AnimationUtils.loadAnimation(context, 2130968580);
		// Fixed at 400 ms, the same delay PanelAnimationListener uses to post
		// PanelShowDelayedRunnable.
		showAnimation.setDuration(400);
		showAnimation.setAnimationListener(new PanelAnimationListener(this));
		hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
		headerContainer.setOnClickListener(new HeaderContainerClickListener(this));
		header.setOnClickListener(new CategoryHeaderClickListener(this));
	}
	
	public final void setCategories(BaseActivity activity, ArrayList<CategoryInfo> categories)
    {
		adapter = new CategoryListAdapter(this, activity, categories);
	    categoryList.setAdapter(adapter);
	    // Groups with children start expanded. Leaf groups stay collapsed and load products when
	    // tapped, through CategoryGroupClickListener.
	    for (int i = 0; i < categories.size(); i++)
	    {
	    	if (categories.get(i).children.size() != 0)
	    		categoryList.expandGroup(i);
	    }
	    categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this, categories));
    }
	
	public final void showList()
	{
		// Skipped when already shown or mid-animation. Otherwise the list is made visible before
		// the show animation starts on it.
		if (visible || animating)
			return;
		categoryList.setVisibility(View.VISIBLE);
		categoryList.startAnimation(showAnimation);
	}
	
	public final void hideList()
	{
		if (!visible || animating)
			return;
		headerContainer.setVisibility(View.GONE);
		categoryList.setVisibility(View.GONE);
		categoryList.startAnimation(hideAnimation);
	}
}
