/*
 * Holder for one friend-activity row with video, caching the avatar, name, time, content and extra
 * texts, two images, the play icon and containers. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderVideo
{
  RoundImageView avatar;
  LinearLayout container;
  TextView nameText;
  ImageView playIcon;
  LinearLayout videoContainer;
  ImageView firstImage;
  TextView timeText;
  ImageView secondImage;
  TextView contentText;
  TextView extraText;
  
  FriendDynamicHolderVideo(WeShopFriendDynamicView view)
  {
  }
}
