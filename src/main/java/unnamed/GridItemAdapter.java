/*
 * Supplies grid cells, each with an optional icon, title and subtitle, for a list of ContentItem
 * objects. The constructor turns the config's icon size code into pixels once. getView then passes
 * that size to ApiClient to build the image URL and to the page layout's shared image loader.
 * Cells are inflated once and reused through a holder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private ModulePageLayout pageLayout;

	/**
	 * Icon edge in pixels, sent as the width with height 0 both to the URL builder and to the
	 * loader.
	 */
	private int iconSize;
	
	public GridItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig config) {
		super();

		this.pageLayout = pageLayout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Codes 1, 2 and 3 map to 32, 64 and 96 dp, and any other code also gets 96 dp; code 2 at
		// a screen density of 2 gives about 128 px.
		switch (config.iconSize) {
		case 1:
			iconSize = DensityUtil.dipToPx(this.context, 32.0F);
			break;
		case 2:
			iconSize = DensityUtil.dipToPx(this.context, 64.0F);
			break;
		case 3:
			iconSize = DensityUtil.dipToPx(this.context, 96.0F);
			break;
		default:
			iconSize = DensityUtil.dipToPx(this.context, 96.0F);
		}
		
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		ContentItem item = (ContentItem) items.get(position);

		GridItemHolder holder;

		// A recycled view without a tag is handled like a missing one and replaced by a fresh
		// inflation.
		if (v == null || v.getTag() == null) {
			holder = new GridItemHolder(this);
			v = inflater.inflate(R.layout.grid_item, null);

			holder.title = (TextView) v.findViewById(R.id.list_image_imagetext_text);
			holder.subtitle = (TextView) v
					.findViewById(R.id.gridItemSubtitle);
			
			holder.icon = (ImageView) v.findViewById(R.id.gridItemImage);
			v.setTag(holder);
			
		} else {
			holder = (GridItemHolder) v.getTag();
		}

		// Each branch sets visibility explicitly, because a reused cell may still show the icon
		// state of its previous item.
		if (!item.imageUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			String imageUrl = ApiClient.buildUrl(context, item.imageUrl, iconSize, 0);

			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, imageUrl,
					holder.icon, ModulePageLayout.getDefaultImage(pageLayout), iconSize, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		// A null or empty label hides the title and a label shows it again; the subtitle below
		// follows the same rule.
		if (item.label != null && !item.label.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.label);
			holder.title.setTextColor(config.titleColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		
		if (item.subtitle != null && !item.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(config.subtitleColor);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
			
		return v;
	}

}
