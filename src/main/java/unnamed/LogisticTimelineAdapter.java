/*
 * List adapter that draws the logistics timeline from a list of LogisticEntry objects. setItems
 * swaps the list without notifying, so callers must call notifyDataSetChanged afterwards. Each row
 * shows an optional date label, the time of day cut from the entry's time string and the
 * description, and the first row is styled apart from the rest.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTimelineAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private WeShopLogisticView view;
  private LayoutInflater inflater;
  private List items;

  public LogisticTimelineAdapter(WeShopLogisticView view, BaseActivity activity, List items)
  {
	  this.view = view;
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    this.items = items;
  }

  public void setItems(List items) {
    this.items = items;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    LogisticViewHolder holder = null;
    // A row is inflated when there is no view to reuse or the reused view has no holder tag. The
    // views found in it are then cached on the tag.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new LogisticViewHolder(view);
      convertView = this.inflater.inflate(2130903179, null);
      holder.titleView = ((TextView)convertView.findViewById(2131361825));
      holder.subtitleView = ((TextView)convertView.findViewById(2131362385));
      holder.statusView = ((TextView)convertView.findViewById(2131362344));
      holder.container = ((RelativeLayout)convertView.findViewById(2131362384));
      convertView.setTag(holder);
    }
    else
    {
      holder = (LogisticViewHolder)convertView.getTag();
    }
    // The newest entry is highlighted
    if (position == 0)
    {
      // Both styles are set on every call because a recycled row may still carry the other style.
      holder.container.setBackgroundResource(2130837594);
      holder.subtitleView.setTextColor(view.getResources().getColor(android.R.color.white));
      holder.statusView.setTextColor(view.getResources().getColor(android.R.color.white));
    }
    else
    {
      holder.container.setBackgroundResource(2130837593);
      holder.subtitleView.setTextColor(Color.parseColor("#444649"));
      holder.statusView.setTextColor(Color.parseColor("#444649"));
    }
    LogisticEntry entry = (LogisticEntry)items.get(position);
    // An empty label hides the title, so the row sits under the previous day's heading. dateLabel
    // must not be null here.
    if (entry.dateLabel.equals(""))
      holder.titleView.setVisibility(View.GONE);
    else
    {
      holder.titleView.setVisibility(View.VISIBLE);
      holder.titleView.setText(entry.dateLabel);
    }
    // Takes the text after the first space up to the last colon; for 'yyyy-MM-dd HH:mm:ss' that is
    // 'HH:mm', without the seconds.
    holder.subtitleView.setText(entry.time.substring(1 + entry.time.indexOf(" "), entry.time.lastIndexOf(":")));
    holder.statusView.setText(entry.description);
    return convertView;
  }
}
