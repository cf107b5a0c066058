/*
 * List adapter for the image viewer's menu. Each row shows an icon and a label chosen by the
 * ActionItem's actionType and gets a click handler for that action. Rows are inflated from
 * zoom_menu_row and reused through a MenuViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.ImageViewerActivity;
import cn.zhui.client2830256.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;

	private ArrayList items;

	private LayoutInflater inflater;

	public MenuAdapter(ImageViewerActivity activity,Context context, ArrayList items) {
		this.activity=activity;
		this.context = context;
		this.items=items;
		this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		// A recycled view is reused only when its tag is a MenuViewHolder. Otherwise a new row is
		// inflated, so the holder cast below can't fail.
		if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof MenuViewHolder)) {
			holder = new MenuViewHolder(this);
			convertView = this.inflater.inflate(R.layout.zoom_menu_row, null);
			holder.icon=((ImageView) convertView.findViewById(R.id.MenuRowIcon));
			holder.label = ((TextView) convertView.findViewById(R.id.MenuRowLabel));
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		// Type 100 opens the main screen and 105 saves the image. Any other type leaves the row's
		// icon, label and listener as they were.
		switch(((ActionItem)this.items.get(position)).actionType)
		{
		case 100:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.md_shortcut));
			holder.label.setText(activity.getResources().getString(R.string.msg_shortcutmgt));
			convertView.setOnClickListener(new OpenMainClickListener(this));

			break;
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.md_downloadfile));
			holder.label.setText(activity.getResources().getString(R.string.msg_saveimage));
			convertView.setOnClickListener(new ExecuteTaskClickListener(this));
			break;
		default:
			break;
		}

		return convertView;
	}

}
