/*
 * Backs the chat history list. Each ChatMessage becomes a sender or receiver bubble, and an item
 * with id 0 becomes the load-more row, which restarts a history load when tapped. The messages
 * field holds the list that HistoryUpdateRunnable and MessageAddRunnable edit before notifying the
 * adapter. Rows are recycled by view type, with a MessageViewHolder stored in each bubble's tag.
 * The placeholder row has no tag, which is how getView tells the two kinds of row apart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    BaseActivity activity;
    ArrayList<ChatMessage> messages;
    /**
     * Avatar edge in pixels, 48 dp converted once with the context's density and used for both the
     * request and the display size.
     */
    private int avatarSize;
    /**
     * Own messages get typeMine and the rest typeOther, so "me" and "you" layouts are never
     * recycled into each other.
     */
    private int typeMine = 0, typeOther = 1;
    /**
     * History view whose loading flag, image items and preview panel the adapter and its click
     * listeners use.
     */
    final WeShopMessageHistroyListView listView;
    
    public MessageAdapter(WeShopMessageHistroyListView activity, BaseActivity context, ArrayList<ChatMessage> data)
    {
        this.listView = activity;
        this.activity = context;
        this.messages = data;
        inflater = LayoutInflater.from(context);
        avatarSize = DensityUtil.dipToPx(context, 48);
    }

    @Override
    public int getCount()
    {
        return messages.size();
    }

    @Override
    public Object getItem(int position)
    {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift whenever a page is inserted at the front.
        return position;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return messages.get(position).isMine ? typeMine : typeOther;
    }
    
    @Override
    public int getViewTypeCount()
    {
        // Matches the two values getItemViewType returns.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ChatMessage message = messages.get(position);
        final ImageView avatarView;
        final TextView contentView;
        final TextView timeView;
        final ImageView imageView;
        // an item without id is the "load more" placeholder
        if (message.id == 0)
        {
            // While a load is running, a placeholder view passed in is returned unchanged.
            if (!WeShopMessageHistroyListView.isLoading(listView) || convertView == null || convertView.getTag() != null)
            {
                // The row is rebuilt to show only the loading indicator, with the error and the
                // other children hidden.
                convertView = inflater.inflate(R.layout.layout_history_loading2, null);
                convertView.findViewById(R.id.fetch_loading).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.fetch_error).setVisibility(View.GONE);
                convertView.findViewById(2131362048).setVisibility(View.GONE);
                convertView.findViewById(2131362036).setVisibility(View.GONE);
                convertView.findViewById(2131362037).setVisibility(View.GONE);
                convertView.findViewById(2131362035).setVisibility(View.GONE);
                convertView.findViewById(2131362000).setVisibility(View.GONE);
                // RetryClickListener raises the page index and starts the history loader again.
                convertView.setOnClickListener(new RetryClickListener(this));
            }
            return convertView;
        }
        // A view without a tag is either new or a recycled placeholder row, so a bubble of the
        // message's side is inflated.
        if (convertView == null || convertView.getTag() == null)
        {
        	MessageViewHolder holder = new MessageViewHolder(listView);
            if (message.isMine)
            {
                convertView = View.inflate(activity, R.layout.wsm_chat_me, null);
            }
            else
            {
                convertView = View.inflate(activity, R.layout.wsm_chat_you, null);
            }
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_timestamp);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_header);
            convertView.findViewById(R.id.iv_progress_bar);
            holder.contentView = (TextView)convertView.findViewById(R.id.tv_chatcontent);
            convertView.findViewById(R.id.iv_imageload_animation);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_imageShow);
            // The holder in the tag caches the lookups and also marks the row as a bubble for the
            // checks above.
            convertView.setTag(holder);
        }
        contentView = ((MessageViewHolder) convertView.getTag()).contentView;
        timeView = ((MessageViewHolder) convertView.getTag()).timeView;
        avatarView = ((MessageViewHolder) convertView.getTag()).avatarView;
        imageView = ((MessageViewHolder) convertView.getTag()).imageView;
        // The avatar is requested as an avatarSize square through the activity's image loader,
        // with the default avatar passed along.
        activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, message.avatarUrl, avatarSize, avatarSize), avatarView, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
        // Listeners are set on every bind because a recycled row would otherwise keep the previous
        // message's handler.
        avatarView.setOnClickListener(new AvatarClickListener(this, message));
        // Null or empty content hides the text bubble, such as for a message carrying only an
        // image.
        if (message.content != null && !message.content.equals(""))
        {
            contentView.setVisibility(View.VISIBLE);
            // Text is capped at half the screen width, for example 360 px on a 720 px wide screen.
            contentView.setMaxWidth(activity.screenWidth*1/2);
            contentView.setText(message.content);
        }
        else
        {
            contentView.setVisibility(View.GONE);
        }
        // An empty time is how HistoryUpdateRunnable and MessageAddRunnable mark a message within
        // 20 minutes of its neighbour.
        if (message.time.equals(""))
        {
            timeView.setVisibility(View.GONE);
        }
        else
        {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(message.time);
        }
        // An imageId of 0 means no attached image; otherwise a tap opens the preview for the image
        // item with that id.
        if (message.imageId == 0)
        {
            imageView.setVisibility(View.GONE);
        }
        else
        {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new MessageImageClickListener(this,message));
        }
        return convertView;
    }
}
