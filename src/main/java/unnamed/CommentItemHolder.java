package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.component.LayoutImageView;

/** View holder of a comment row on the item page. */
final class CommentItemHolder {
	ImageView avatarView;
	TextView nameView;
	ImageView badgeView;
	TextView timeView;
	TextView contentView;
	ImageView favView;
	TextView likeView;
	LayoutImageView pictureView;

	CommentItemHolder(CommentAdapter adapter) {
	}
}
