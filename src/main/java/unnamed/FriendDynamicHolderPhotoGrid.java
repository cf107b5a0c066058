/*
 * Holder for one friend-activity row with a photo grid, caching the avatar, name, time, content
 * and extra texts, icon, containers and the LayoutImageView grid. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.LayoutImageView;
import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderPhotoGrid
{
  RoundImageView avatar;
  LinearLayout container;
  LinearLayout imageContainer;
  ImageView icon;
  TextView nameText;
  LayoutImageView photoGrid;
  TextView timeText;
  TextView contentText;
  TextView extraText;
  
  FriendDynamicHolderPhotoGrid(WeShopFriendDynamicView view)
  {
  }
}
