package unnamed;

import android.view.View;

/** Likes the comment of the row on a new thread. */
final class CommentLikeListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;

	CommentLikeListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		new Thread(new LikeRunnable(this)).start();
	}
}
