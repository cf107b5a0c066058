/*
 * Binds a list of CommentItem objects to comment_item rows for a WeShopCommentListView using the
 * view-holder pattern. A row built for the first time has its child views looked up once and kept
 * in a CommentListHolder stored as the row's tag, and a recycled row reuses that holder. Each call
 * then sets every shown field from the comment at that position, so a recycled row never keeps
 * text, badge, avatar or pictures from an earlier comment.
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
import cn.zhui.client2830256.component.LayoutImageView;
import cn.zhui.client2830256.view.WeShopCommentListView;

import java.util.ArrayList;

/** Rows of the comment list: name, time, text and pictures. */
public class WeShopCommentListAdapter extends BaseAdapter {

	private final WeShopCommentListView view;
	private final ArrayList<CommentItem> comments;

	public WeShopCommentListAdapter(WeShopCommentListView view, ArrayList<CommentItem> comments) {
		this.view = view;
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// The row id is the comment's own id, not its position.
		return comments.get(position).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopCommentListView.getContext(view);
		CommentListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.comment_item, null);
			holder = new CommentListHolder(view);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.comment_bageview);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			holder.favView = (ImageView) convertView.findViewById(R.id.comment_fav);
			holder.likeView = (TextView) convertView.findViewById(R.id.comment_like_label);
			holder.pictureView = (LayoutImageView) convertView.findViewById(R.id.comment_picture_list);
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		CommentItem comment = comments.get(position);
		holder.nameView.setText(comment.nickname);
		holder.timeView.setText(comment.time);
		holder.contentView.setText(comment.content);
		// A badgeType of 0 hides the badge; 1 picks the blue icon and any other value the yellow
		// one, and the image is set even while the badge is hidden.
		holder.badgeView.setVisibility(comment.badgeType == 0 ? View.GONE : View.VISIBLE);
		holder.badgeView.setImageResource(comment.badgeType == 1 ? R.drawable.v_icon_blue : R.drawable.v_icon_yellow);
		// The like and favourite controls are hidden in every row of this list.
		holder.likeView.setVisibility(View.GONE);
		holder.favView.setVisibility(View.GONE);
		// An empty avatarUrl hides the avatar and skips the fetch; otherwise 40 dp is converted to
		// pixels and that one size is given both to the URL builder and to the image loader as
		// width and height.
		holder.avatarView.setVisibility(comment.avatarUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!comment.avatarUrl.equals("")) {
			int size = DensityUtil.dipToPx(activity, 40f);
			activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, comment.avatarUrl, size, size),
			        holder.avatarView, activity.defaultImage, size, size, null, 0);
		}
		// The picture list is handed to the picture view even when it is empty; the view is then
		// only hidden.
		holder.pictureView.setVisibility(comment.pictures.size() > 0 ? View.VISIBLE : View.GONE);
		holder.pictureView.setImageResource(activity, comment.pictures);
		return convertView;
	}

}
