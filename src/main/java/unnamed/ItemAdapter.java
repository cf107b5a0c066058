/*
 * Adapter that builds the main grid cells from a list of action items. Each cell reuses a tagged
 * view holder when it can, picks an icon size from the screen density and hands the icon to the
 * activity's image loader. The cell's click listener and badge depend on the application style.
 * Style 26 shows every item with a possible message badge, while other styles turn the last cell
 * into an entry to the option list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {

	final main activity;
	private ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public ItemAdapter(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		ActionItem item = (ActionItem) items.get(position);
		View view = convertView;
		DisplayMetrics dm = new DisplayMetrics();
		String iconUrl;

		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// A recycled view is reused only when its tag is an ItemViewHolder. Otherwise a fresh cell
		// is inflated and its child views are cached in a new holder.
		if ((view == null) || (view.getTag() == null)
		        || !(view.getTag() instanceof ItemViewHolder)) {
			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.main_item, null);
			view.findViewById(R.id.icon_frame);

			holder.icon = ((ImageView) view.findViewById(R.id.icon));
			holder.title = ((TextView) view.findViewById(R.id.title));
			holder.badge = ((TextView) view.findViewById(R.id.badge));
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		// The icon URL's 32x32 size is swapped for one that matches the density: 0.75 gives 48x48,
		// 1.5 gives 96x96 and 2.0 gives 128x128. A density of 1.0, or any other value, gives
		// 64x64. A URL without 32x32 is left unchanged.
		if(dm.density == 0.75) {
			iconUrl = item.iconUrl.replace("32x32", "48x48");
		} else if(dm.density == 1.0) {
			iconUrl = item.iconUrl.replace("32x32", "64x64");
		} else if(dm.density == 1.5) {
			iconUrl = item.iconUrl.replace("32x32", "96x96");
		} else if(dm.density == 2.0) {
			iconUrl = item.iconUrl.replace("32x32", "128x128");
		} else {			
			iconUrl = item.iconUrl.replace("32x32", "64x64");
		}
		
		holder.title.setText(item.title);

		if (MyApplication.styleId != 26) {
			// In these styles the last position never shows its own item; it gets the ellipsis
			// icon and the drawer title instead.
			if (position != (items.size() - 1)) {
				activity.imageLoader.loadImage(
				        context,
				        ApiClient.buildUrl(context, iconUrl, 0, 0),
				        holder.icon, null, 0, 0, null, 0);

				view.setOnClickListener(new ItemOpenListener(this, item));
			} else {
				// the last cell opens the option list
				holder.icon.setImageResource(R.drawable.icon_ellipsis);

				holder.title.setText(activity.getResources().getString(R.string.drawer_app_drawer_title));
				
				view.setOnClickListener(new OptionClickListener(this));
			}
		} else {
			activity.imageLoader.loadImage(
			        context,
			        ApiClient.buildUrl(context, iconUrl, 0, 0),
			        holder.icon, null, 0, 0, null, 0);

			if (main.canShowBadge(activity)) {
                if (item.actionType == 250) {
                    // A badge shows only for type 250, only when the activity allows badges and
                    // only when the message count is above zero.
                    if (MyApplication.messageCount > 0) {
                        holder.badge.setVisibility(View.VISIBLE);
                        holder.badge.setText("" + MyApplication.messageCount);
                    } else {
                        holder.badge.setVisibility(View.GONE);
                    }
                } else {
                    holder.badge.setVisibility(View.GONE);
                }
			} else {
				holder.badge.setVisibility(View.GONE);
			}
			
			view.setOnClickListener(new ItemActionListener(this, item));
		}

		return view;
	}

}
