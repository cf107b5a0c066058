/*
 * Binds each list entry's title and read-state icon into an inflated row and reuses rows through a
 * holder stored in the view tag. The row at the list view's selected position gets a different
 * title colour. Tapping a title makes that entry current and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.CListView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	final CListView listView;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds ActionItem objects; getView casts each element, so any other type throws.
     */
    private ArrayList items;


    public ListItemAdapter(CListView listView, BaseActivity activity, ArrayList items) {
      super();
      this.listView = listView;
      this.activity = activity;
      this.items = items;
      this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount()
    {
      return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
      return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
      // The position doubles as the id, so ids shift when the list changes.
      return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      View view = convertView;
      ActionItem item = (ActionItem)this.items.get(position);
      if (item != null) {
        ListItemHolder holder = null;
        // A recycled view without a holder tag is not reused; a new row is inflated and its child
        // lookups are cached in the holder.
        if ((convertView == null) || (convertView.getTag() == null)) {
          holder = new ListItemHolder(this);
          view = this.inflater.inflate(2130903084, null);
          holder.title = ((TextView)view.findViewById(2131361877));
          holder.icon = ((ImageView)view.findViewById(2131362009));
          view.setTag(holder);
        } else {
          holder = (ListItemHolder)convertView.getTag();
          view = convertView;
        }
        // Both branches set a colour on every bind, so a recycled row does not keep the previous
        // row's highlight.
        if (CListView.getSelectedPosition(this.listView) == position)
          holder.title.setTextColor(this.listView.getResources().getColor(2131230819));
        else {
          holder.title.setTextColor(this.listView.getResources().getColor(2131230818));
        }
        // readState 10 and 11 select icons; other values leave the icon as it is.
        if (item.readState == 10)
          holder.icon.setImageResource(2130837514);
        else if (item.readState == 11) {
          holder.icon.setImageResource(2130837513);
        }
        holder.title.setText(item.title);
        holder.title.setOnClickListener(new ListItemClickListener(this, item));
      }
      return view;
    }
}
