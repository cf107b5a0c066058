/*
 * A runnable that, when run, shows a short toast with the server-error text, using the activity
 * that the loader's comment list view belongs to.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopCommentListView;

/** Tells the user the comments could not be loaded. */
final class WeShopCommentErrorPoster implements Runnable {
	private final WeShopCommentLoader loader;

	WeShopCommentErrorPoster(WeShopCommentLoader loader) {
		this.loader = loader;
	}

	public void run() {
		Toast.makeText(WeShopCommentListView.getContext(loader.commentListView), R.string.server_error,
		        Toast.LENGTH_SHORT).show();
	}
}
