/*
 * Holds the child views of one comment row for WeShopCommentListView so a recycled row need not
 * look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.component.LayoutImageView;
import cn.zhui.client2830256.view.WeShopCommentListView;

public final class CommentListHolder {
    LinearLayout actionLayout;
    TextView contentView;
    TextView countView;
    ImageView favView;
    ImageView avatarView;
    TextView likeView;
    TextView nameView;
    LayoutImageView pictureView;
    ImageView badgeView;
    TextView timeView;

    /**
     * The view argument is not kept.
     */
    CommentListHolder(WeShopCommentListView view) {
    }
}
