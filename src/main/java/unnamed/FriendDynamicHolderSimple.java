/*
 * Holder for a simple friend-activity row, caching the avatar, the name, time, content and extra
 * texts, a badge, an icon and the container. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderSimple
{
  RoundImageView avatar;
  TextView contentText;
  LinearLayout container;
  ImageView icon;
  TextView badge;
  TextView timeText;
  TextView nameText;
  TextView extraText;
  
  FriendDynamicHolderSimple(WeShopFriendDynamicView view)
  {
  }
}
