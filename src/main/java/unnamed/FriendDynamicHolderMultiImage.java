/*
 * Holder for one friend-activity row, caching the avatar, the name, time, content, comment, like,
 * reply and extra texts, and five image slots so they are looked up once. The constructor keeps
 * none of its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderMultiImage
{
  RoundImageView avatar;
  ImageView fifthImage;
  LinearLayout container;
  TextView nameText;
  TextView timeText;
  ImageView firstImage;
  ImageView secondImage;
  TextView commentText;
  TextView likeText;
  TextView contentText;
  TextView replyText;
  ImageView fourthImage;
  ImageView thirdImage;
  TextView extraText;
  
  FriendDynamicHolderMultiImage(WeShopFriendDynamicView view)
  {
  }
}
