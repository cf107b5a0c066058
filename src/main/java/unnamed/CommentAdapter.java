/*
 * Feeds a list of CommentItem rows to a list view, building each row from the comment_item layout
 * and filling it from the item. Rows are recycled through a CommentItemHolder stored as the view's
 * tag, so the child views are looked up once per inflated row. Each bind also attaches new like,
 * favorite and avatar click listeners bound to that row's item and position, which reach the page
 * through this adapter's detailPage field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.LayoutImageView;
import cn.zhui.client2830256.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
    final WeShopDetailPageView detailPage;
    /**
     * Raw list holding CommentItem objects; getView casts each entry, so anything else here fails
     * at bind time. The constructor keeps this same list, so callers that change it must call
     * notifyDataSetChanged.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private int imageSize;

    public CommentAdapter(WeShopDetailPageView detailPage, ArrayList items) {
        this.detailPage = detailPage;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getContext(detailPage));
        this.items = items;
        // Avatar size of 40 dp converted to pixels once; it is used both for the image size
        // requested in the URL and for the size passed to the loader.
        this.imageSize = DensityUtil.dipToPx(WeShopDetailPageView.getContext(detailPage), 40f);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentItem localCommentItem = (CommentItem) this.items.get(position);
        // A null entry skips all binding and returns convertView as it came in.
        if (localCommentItem != null) {
            CommentItemHolder localCommentItemHolder;
            // A fresh row is inflated without a parent and its child views are cached in a new
            // holder; a recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.comment_item, null);
                localCommentItemHolder = new CommentItemHolder(this);
                localCommentItemHolder.avatarView = ((ImageView) convertView.findViewById(R.id.comment_avatar));
                localCommentItemHolder.nameView = ((TextView) convertView.findViewById(R.id.comment_name));
                localCommentItemHolder.badgeView = ((ImageView) convertView.findViewById(R.id.comment_bageview));
                localCommentItemHolder.timeView = ((TextView) convertView.findViewById(R.id.comment_time));
                localCommentItemHolder.contentView = ((TextView) convertView.findViewById(R.id.comment_content));
                localCommentItemHolder.favView = ((ImageView) convertView.findViewById(R.id.comment_fav));
                localCommentItemHolder.likeView = ((TextView) convertView.findViewById(R.id.comment_like_label));
                localCommentItemHolder.pictureView = ((LayoutImageView) convertView.findViewById(R.id.comment_picture_list));
                convertView.setTag(localCommentItemHolder);
            } else {
                localCommentItemHolder = (CommentItemHolder) convertView.getTag();
            }
            // Every branch below sets visibility both ways, because a recycled row still carries
            // the state of the comment it showed before.
            if ((localCommentItem.pictures != null) && (localCommentItem.pictures.size() > 0)) {
                localCommentItemHolder.pictureView.setVisibility(View.VISIBLE);
                localCommentItemHolder.pictureView.setImageResource(WeShopDetailPageView.getContext(detailPage), localCommentItem.pictures);
            } else {
                localCommentItemHolder.pictureView.setVisibility(View.GONE);
            }
            // The text fields are compared with equals, so avatarUrl, nickname, time and content
            // must be non-null; an empty string hides the matching view.
            if (!localCommentItem.avatarUrl.equals("")) {
                localCommentItemHolder.avatarView.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getContext(detailPage).imageLoader.loadImage(WeShopDetailPageView.getContext(detailPage), ApiClient.buildUrl(WeShopDetailPageView.getContext(detailPage), localCommentItem.avatarUrl, this.imageSize, this.imageSize), localCommentItemHolder.avatarView, WeShopDetailPageView.getContext(detailPage).defaultImage, this.imageSize, this.imageSize, null, 0);
            } else {
                localCommentItemHolder.avatarView.setVisibility(View.GONE);
            }
            if (!localCommentItem.nickname.equals("")) {
                localCommentItemHolder.nameView.setVisibility(View.VISIBLE);
                localCommentItemHolder.nameView.setText(localCommentItem.nickname);
            } else {
                localCommentItemHolder.nameView.setVisibility(View.GONE);
            }
            // Badge type 0 hides the badge, 1 shows the blue icon and any other value shows the
            // yellow one.
            if (localCommentItem.badgeType != 0) {
                localCommentItemHolder.badgeView.setVisibility(View.VISIBLE);
                if (localCommentItem.badgeType == 1) {
                    localCommentItemHolder.badgeView.setImageResource(R.drawable.v_icon_blue);
                } else {
                    localCommentItemHolder.badgeView.setImageResource(R.drawable.v_icon_yellow);
                }
            } else {
                localCommentItemHolder.badgeView.setVisibility(View.GONE);
            }
            if (!localCommentItem.time.equals("")) {
                localCommentItemHolder.timeView.setVisibility(View.VISIBLE);
                localCommentItemHolder.timeView.setText(localCommentItem.time);
            } else {
                localCommentItemHolder.timeView.setVisibility(View.GONE);
            }
            if (!localCommentItem.content.equals("")) {
                localCommentItemHolder.contentView.setVisibility(View.VISIBLE);
                localCommentItemHolder.contentView.setText(localCommentItem.content);
            } else {
                localCommentItemHolder.contentView.setVisibility(View.GONE);
            }
            if (localCommentItem.canLike) {
                localCommentItemHolder.likeView.setVisibility(View.VISIBLE);
            } else {
                localCommentItemHolder.likeView.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind so a recycled row never acts on the comment it
            // showed earlier; the like listener is set even when the like label is hidden.
            localCommentItemHolder.likeView.setOnClickListener(new CommentLikeListener(this, localCommentItem, position));
            localCommentItemHolder.favView.setOnClickListener(new CommentFavClickListener(this, localCommentItem, position));
            localCommentItemHolder.avatarView.setOnClickListener(new AvatarClickListener(this, localCommentItem));
        }
        return convertView;
    }
}
