/*
 * Holder for one friend-activity row with a link, caching the avatar, name, time, content, link
 * and extra texts, icon and containers so they are looked up once. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderLink
{
  RoundImageView avatar;
  LinearLayout container;
  LinearLayout linkContainer;
  ImageView icon;
  TextView nameText;
  TextView timeText;
  TextView linkText;
  TextView contentText;
  TextView extraText;
  
  FriendDynamicHolderLink(WeShopFriendDynamicView view)
  {
  }
}
