package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

/**
 * A tap on an avatar: a message's sender opens that user's home page; a commenter opens their
 * page, when the comment names one.
 */
final class AvatarClickListener implements View.OnClickListener {

	private CommentAdapter commentAdapter;
	private CommentItem item;
	private MessageAdapter messageAdapter;
	private ChatMessage message;

	AvatarClickListener(CommentAdapter adapter, CommentItem item) {
		this.commentAdapter = adapter;
		this.item = item;
	}

	AvatarClickListener(MessageAdapter adapter, ChatMessage message) {
		this.messageAdapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (message != null) {
			ActionItem home = new ActionItem();
			home.actionType = 200009;
			home.actionParam = "&hpUid=" + message.uid;
			ItemLauncher.launch(messageAdapter.activity, home, null);
		} else if (item.userAction != null) {
			ItemLauncher.launch(WeShopDetailPageView.getContext(commentAdapter.detailPage), item.userAction, null);
		}
	}

}
