/*
 * Renders friends' posts in a list, picking one of five row layouts from each entry's type. Each
 * layout has its own holder, built when no recycled row is given and kept as the row's tag so
 * later calls reuse it. Every row goes through author for the avatar, name, time and text, then
 * fills its own images or counts. Tapping the avatar or the name launches an action carrying the
 * author's query.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.LayoutImageView;
import cn.zhui.client2830256.component.RoundImageView;
import cn.zhui.client2830256.view.WeShopFriendDynamicView;

import java.util.List;

/** Friends' posts, one row layout per entry type: text, link, photo grid, pictures and video. */
public final class FriendDynamicAdapter extends BaseAdapter {

	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	/**
	 * Package-visible and held by reference, so the caller may change the list but must then call
	 * notifyDataSetChanged.
	 */
	List entries;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List entries) {
		this.view = view;
		this.activity = activity;
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of values getItemViewType returns, 0 to 4, so the list keeps one
		// recycle pool per layout.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		int type = ((UserInfoData) entries.get(position)).type;
		// Maps entry types to layouts: 2 to link (1), 4 to multi-image (2), 5 to video (3), 3 to
		// photo grid (4) and any other to simple (0); e.g. type 3 gives 4, the grid.
		return type == 2 ? 1 : type == 3 ? 4 : type == 4 ? 2 : type == 5 ? 3 : 0;
	}

	public View getView(int position, View row, ViewGroup parent) {
		UserInfoData entry = (UserInfoData) entries.get(position);
		// Formats the likes and comments once for every row, though the multi-image layout writes
		// its counts to separate views.
		String counts = activity.getString(R.string.wsf_counts, entry.detail.likes, entry.detail.comments);
		switch (getItemViewType(position)) {
		case 1:
			FriendDynamicHolderLink link;
			// The list only passes back rows of the same view type, so the holder cast below
			// matches the layout.
			if (row == null) {
				row = View.inflate(activity, R.layout.wsf_item_link, null);
				link = new FriendDynamicHolderLink(view);
				link.avatar = (RoundImageView) row.findViewById(R.id.wsf_avatar);
				link.container = (LinearLayout) row.findViewById(R.id.wsf_container);
				link.linkContainer = (LinearLayout) row.findViewById(R.id.wsf_link_box);
				link.icon = (ImageView) row.findViewById(R.id.wsf_icon);
				link.nameText = (TextView) row.findViewById(R.id.wsf_name);
				link.timeText = (TextView) row.findViewById(R.id.wsf_time);
				link.linkText = (TextView) row.findViewById(R.id.wsf_link);
				link.contentText = (TextView) row.findViewById(R.id.wsf_content);
				link.extraText = (TextView) row.findViewById(R.id.wsf_extra);
				row.setTag(link);
			}
			// Read from the tag in both branches, so new and recycled rows share the fill code.
			link = (FriendDynamicHolderLink) row.getTag();
			author(entry, link.avatar, link.nameText, link.timeText, link.contentText);
			link.linkText.setText(entry.detail.link);
			link.extraText.setText(counts);
			return row;
		case 2:
			FriendDynamicHolderMultiImage multi;
			if (row == null) {
				row = View.inflate(activity, R.layout.wsf_item_multi, null);
				multi = new FriendDynamicHolderMultiImage(view);
				multi.avatar = (RoundImageView) row.findViewById(R.id.wsf_avatar);
				multi.container = (LinearLayout) row.findViewById(R.id.wsf_container);
				multi.nameText = (TextView) row.findViewById(R.id.wsf_name);
				multi.timeText = (TextView) row.findViewById(R.id.wsf_time);
				multi.firstImage = (ImageView) row.findViewById(R.id.wsf_image1);
				multi.secondImage = (ImageView) row.findViewById(R.id.wsf_image2);
				multi.thirdImage = (ImageView) row.findViewById(R.id.wsf_image3);
				multi.fourthImage = (ImageView) row.findViewById(R.id.wsf_image4);
				multi.fifthImage = (ImageView) row.findViewById(R.id.wsf_image5);
				multi.likeText = (TextView) row.findViewById(R.id.wsf_likes);
				multi.commentText = (TextView) row.findViewById(R.id.wsf_comments);
				multi.replyText = (TextView) row.findViewById(R.id.wsf_replies);
				multi.contentText = (TextView) row.findViewById(R.id.wsf_content);
				multi.extraText = (TextView) row.findViewById(R.id.wsf_extra);
				row.setTag(multi);
			}
			multi = (FriendDynamicHolderMultiImage) row.getTag();
			author(entry, multi.avatar, multi.nameText, multi.timeText, multi.contentText);
			ImageView[] images = { multi.firstImage, multi.secondImage, multi.thirdImage, multi.fourthImage,
			        multi.fifthImage };
			// Fills five slots from the first five images and hides the rest, e.g. two images show
			// slots 1 and 2 and hide 3 to 5; images past the fifth are not shown.
			for (int i = 0; i < images.length; i++) {
				image(i < entry.images.size() ? entry.images.get(i) : null, images[i]);
			}
			// Here the counts are bare numbers, each in its own view.
			multi.likeText.setText("" + entry.detail.likes);
			multi.commentText.setText("" + entry.detail.comments);
			// Cleared on every bind so a recycled row keeps no text from an earlier entry.
			multi.replyText.setText("");
			multi.extraText.setText("");
			return row;
		case 4:
			FriendDynamicHolderPhotoGrid grid;
			if (row == null) {
				row = View.inflate(activity, R.layout.wsf_item_grid, null);
				grid = new FriendDynamicHolderPhotoGrid(view);
				grid.avatar = (RoundImageView) row.findViewById(R.id.wsf_avatar);
				grid.container = (LinearLayout) row.findViewById(R.id.wsf_container);
				grid.imageContainer = (LinearLayout) row.findViewById(R.id.wsf_grid_box);
				grid.icon = (ImageView) row.findViewById(R.id.wsf_icon);
				grid.nameText = (TextView) row.findViewById(R.id.wsf_name);
				grid.photoGrid = (LayoutImageView) row.findViewById(R.id.wsf_grid);
				grid.timeText = (TextView) row.findViewById(R.id.wsf_time);
				grid.contentText = (TextView) row.findViewById(R.id.wsf_content);
				grid.extraText = (TextView) row.findViewById(R.id.wsf_extra);
				row.setTag(grid);
			}
			grid = (FriendDynamicHolderPhotoGrid) row.getTag();
			author(entry, grid.avatar, grid.nameText, grid.timeText, grid.contentText);
			// The box is hidden when there are no pictures, but the grid is still handed the empty
			// list.
			grid.imageContainer.setVisibility(entry.pictures.size() > 0 ? View.VISIBLE : View.GONE);
			grid.photoGrid.setImageResource(activity, entry.pictures);
			grid.extraText.setText(counts);
			return row;
		case 3:
			FriendDynamicHolderVideo video;
			if (row == null) {
				row = View.inflate(activity, R.layout.wsf_item_video, null);
				video = new FriendDynamicHolderVideo(view);
				video.avatar = (RoundImageView) row.findViewById(R.id.wsf_avatar);
				video.container = (LinearLayout) row.findViewById(R.id.wsf_container);
				video.nameText = (TextView) row.findViewById(R.id.wsf_name);
				video.playIcon = (ImageView) row.findViewById(R.id.wsf_play);
				video.videoContainer = (LinearLayout) row.findViewById(R.id.wsf_video_box);
				video.firstImage = (ImageView) row.findViewById(R.id.wsf_image1);
				video.secondImage = (ImageView) row.findViewById(R.id.wsf_image2);
				video.timeText = (TextView) row.findViewById(R.id.wsf_time);
				video.contentText = (TextView) row.findViewById(R.id.wsf_content);
				video.extraText = (TextView) row.findViewById(R.id.wsf_extra);
				row.setTag(video);
			}
			video = (FriendDynamicHolderVideo) row.getTag();
			author(entry, video.avatar, video.nameText, video.timeText, video.contentText);
			// Shows at most two images, hiding each slot the entry has no image for.
			image(entry.images.size() > 0 ? entry.images.get(0) : null, video.firstImage);
			image(entry.images.size() > 1 ? entry.images.get(1) : null, video.secondImage);
			video.extraText.setText(counts);
			return row;
		default:
			FriendDynamicHolderSimple simple;
			if (row == null) {
				row = View.inflate(activity, R.layout.wsf_item_simple, null);
				simple = new FriendDynamicHolderSimple(view);
				simple.avatar = (RoundImageView) row.findViewById(R.id.wsf_avatar);
				simple.contentText = (TextView) row.findViewById(R.id.wsf_content);
				simple.container = (LinearLayout) row.findViewById(R.id.wsf_container);
				simple.icon = (ImageView) row.findViewById(R.id.wsf_icon);
				simple.badge = (TextView) row.findViewById(R.id.wsf_badge);
				simple.timeText = (TextView) row.findViewById(R.id.wsf_time);
				simple.nameText = (TextView) row.findViewById(R.id.wsf_name);
				simple.extraText = (TextView) row.findViewById(R.id.wsf_extra);
				row.setTag(simple);
			}
			simple = (FriendDynamicHolderSimple) row.getTag();
			author(entry, simple.avatar, simple.nameText, simple.timeText, simple.contentText);
			// Cleared on each bind so a recycled row keeps no old badge.
			simple.badge.setText("");
			simple.extraText.setText(counts);
			return row;
		}
	}

	/** The author's avatar and name (a tap opens the author's home page), the time and the text. */
	private void author(final UserInfoData entry, ImageView avatar, TextView name, TextView time, TextView content) {
		// Avatars are requested 40 dp square, e.g. 40 × 2 + 0.5 = 80 px at density 2.
		int size = DensityUtil.dipToPx(activity, 40);
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, entry.user.avatarUrl, size, size), avatar,
		        activity.defaultAvatar, size, size, null, 0);
		name.setText(entry.user.name);
		time.setText(entry.time);
		content.setText(entry.detail.content);
		// A new listener per bind replaces a recycled row's old one, so taps always open the
		// current entry's author.
		View.OnClickListener open = new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				item.actionType = 200009;
				item.actionParam = entry.user.query;
				ItemLauncher.launch(activity, item, null);
			}
		};
		avatar.setOnClickListener(open);
		name.setOnClickListener(open);
	}

	private void image(String url, ImageView view) {
		// Null hides the view and skips loading; a recycled view that was hidden is made visible
		// again before its new image loads.
		view.setVisibility(url == null ? View.GONE : View.VISIBLE);
		if (url != null) {
			// The size is the view's layout width, so the layout must give a fixed pixel width;
			// MATCH_PARENT and WRAP_CONTENT are negative constants and would be passed on as the
			// size.
			int size = view.getLayoutParams().width;
			activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, url, size, size), view,
			        activity.defaultImage, size, size, null, 0);
		}
	}

}
