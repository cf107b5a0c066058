/*
 * Caches the time, avatar, image and text views of one chat bubble; MessageAdapter stores it as
 * the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
	TextView timeView;
	ImageView avatarView;
	ImageView imageView;
	TextView contentView;
	
	MessageViewHolder(WeShopMessageHistroyListView activity)
	{
	}
}
