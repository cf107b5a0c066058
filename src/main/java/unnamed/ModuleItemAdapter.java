/*
 * Supplies image cells, some with a caption, for a list of ContentItem objects. The constructor
 * fixes one cell size for the whole list from the page layout's width, config.columns and
 * config.ratioType. getView uses that size to set up the image view, build the URL through
 * ApiClient and load the image with the page layout's shared loader. The type argument decides how
 * each caption is set up.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private ArrayList items;
	private Context context;
	private ModuleConfig config;
	private ModulePageLayout pageLayout;
	private int type = 0;

	private int itemWidth;
	private int itemHeight;

	public ModuleItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int type, ModuleConfig config) {
		super();

		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		
		// A column count of zero or less means one full-width column and avoids a division by
		// zero; a 720 px page with 3 columns gives 240 px.
		if (config.columns > 0)
			this.itemWidth = ModulePageLayout.getWidth(pageLayout) / config.columns;
		else
			this.itemWidth = ModulePageLayout.getWidth(pageLayout);
		
		// Codes 0 and 5 use the golden ratio, 1 gives a square, 2 and unknown codes give 4:3, 3
		// gives 2:1, 4 gives 16:9, 6 gives 6:1 and 7 gives 3:1; integer division truncates, so a
		// 240 px cell under code 0 is 240000 / 1618 = 148 px tall.
		switch (config.ratioType) {
		case 0:
		case 5:
			this.itemHeight = this.itemWidth * 1000 / 1618;		
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = this.itemWidth * 3 / 4;
			break;
		case 3:
			this.itemHeight = this.itemWidth / 2;
			break;
		case 4:
			this.itemHeight = this.itemWidth * 9 / 16;
			break;
		case 6:
			this.itemHeight = this.itemWidth / 6;
			break;
		case 7:
			this.itemHeight = this.itemWidth / 3;	
			break;
		default:
			this.itemHeight = this.itemWidth * 3 / 4;
			break;
		}
		
		this.type = type;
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

	public final int getItemWidth() {
		return itemWidth;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		ContentItem item = (ContentItem) items.get(position);
		String imageUrl = "";

		ItemHolder holder;

		// Only a null convertView is inflated, so a recycled view must carry the ItemHolder tag
		// set below.
		if (v == null) {
			holder = new ItemHolder(this);
			v = inflater.inflate(R.layout.list_image_imagetext, null);
			
			holder.image = (ImageView) v.findViewById(R.id.list_image_imagetext_image);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;

			holder.text = (TextView) v.findViewById(R.id.list_image_imagetext_text);
			// This runs only at inflation: types 0, 1 and 3 show the caption at cell width unless
			// config.hideText is set, type 2 always hides it, and other types keep the layout
			// default.
			switch (type) {
			case 0:
			case 1:
			case 3:
				if (config.hideText) {
					holder.text.setVisibility(View.GONE);
				} else {
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = itemWidth;
				}
				break;
			case 2:
				holder.text.setVisibility(View.GONE);
				break;
			}
			v.setTag(holder);
		} else {
			holder = (ItemHolder) v.getTag();
		}

		// Items without an own image fall back to the image of their linked source
		if (item.source.kind == 2 && item.source.detail != null && item.imageUrl.equals("")) {
			// When extra is present, only its text is tried; if that text is empty the URL stays
			// empty and detail.text is not used.
			if (item.source.detail.extra != null) {
				if (!item.source.detail.extra.text.equals("")) {
					imageUrl = item.source.detail.extra.text;
				} 
			} else if (!item.source.detail.text.equals("")) {
				imageUrl = item.source.detail.text;
			}
		} else {
			imageUrl = item.imageUrl;
		}
		
		if (!imageUrl.equals("")) {
			imageUrl = ApiClient.buildUrl(context, imageUrl, itemWidth, itemHeight);

			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, imageUrl, holder.image,
					ModulePageLayout.getDefaultImage(pageLayout), itemWidth, itemHeight, null, 0);
		} else {
			// No picture: a recycled row drops the one it showed, and a load still on its way.
			holder.image.setImageDrawable(null);
			holder.image.setTag(null);
		}
		
		// Only types up to 1 update the caption for each item, parsing the label as HTML; an empty
		// label hides it, and a reused cell shows it again for the next non-empty label.
		if (type <= 1 && !config.hideText) {
			if (!item.label.equals("")) {
				holder.text.setVisibility(View.VISIBLE);

				holder.text.setText(Html.fromHtml(item.label));
			} else 
				holder.text.setVisibility(View.GONE);
		}
		
		return v;
	}
}
