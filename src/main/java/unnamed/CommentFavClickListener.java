/*
 * Starts a reply to the row's comment. For nickname "cat", "@cat " becomes the detail page's
 * keyword and input text, the comment's id and author uid are stored, and the input takes focus.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopDetailPageView;

/** Replies to the row's comment: puts "@name " in the input and keeps the reply's ids. */
final class CommentFavClickListener implements View.OnClickListener {
	private final CommentAdapter adapter;
	private final CommentItem item;

	/**
	 * The position is not kept.
	 */
	CommentFavClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		// The trailing space separates the mention from the reply text.
		String keyword = "@" + item.nickname + " ";
		WeShopDetailPageView.setCommentKeyword(adapter.detailPage, keyword);
		WeShopDetailPageView.setReplyId(adapter.detailPage, item.id);
		WeShopDetailPageView.setReplyTargetId(adapter.detailPage, item.uid);
		WeShopDetailPageView.getCommentInput(adapter.detailPage).setText(keyword);
		WeShopDetailPageView.getCommentInput(adapter.detailPage).requestFocus();
	}
}
