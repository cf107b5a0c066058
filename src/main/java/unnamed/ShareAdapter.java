/*
 * Supplies the rows of the share target list. Each position maps to a ShareItem whose icon
 * resource and label fill an inflated share_item row. Rows are recycled with a ShareViewHolder
 * stored as the view tag, so findViewById runs only when a row is first created. Item ids are
 * simply the positions.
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
import cn.zhui.client2830256.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    @SuppressWarnings("rawtypes")
	private List items;
    private LayoutInflater inflater;

    @SuppressWarnings("rawtypes")
	public ShareAdapter(ShareActivity shareActivity, Context context, List list) {
        this.activity = shareActivity;
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ShareViewHolder shareViewHolder;
        if (view == null) {
            shareViewHolder = new ShareViewHolder(this.activity);
            // Inflating with a null parent means the root layout parameters in share_item are not
            // applied to the row.
            view = this.inflater.inflate(R.layout.share_item, null);
            shareViewHolder.icon = (ImageView) view.findViewById(R.id.share_item_icon);
            shareViewHolder.label = (TextView) view.findViewById(R.id.share_item_label);
            view.setTag(shareViewHolder);
        } else {
            shareViewHolder = (ShareViewHolder) view.getTag();
        }
        // The list must hold ShareItem objects; any other element type fails here with a
        // ClassCastException.
        shareViewHolder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes);
        shareViewHolder.label.setText(((ShareItem) this.items.get(position)).label);
        return view;
    }
}
