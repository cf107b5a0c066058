package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

/** Opens the commenter's page, when the comment names one. */
final class AvatarClickListener implements View.OnClickListener {
	private final CommentAdapter adapter;
	private final CommentItem item;

	AvatarClickListener(CommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		if (item.userAction != null) {
			ItemLauncher.launch(WeShopDetailPageView.getContext(adapter.detailPage), item.userAction, null);
		}
	}
}
