package unnamed;


/** Redraws the comment list after a page was loaded into it. */
final class WeShopCommentPoster implements Runnable {
	private final WeShopCommentLoader loader;

	WeShopCommentPoster(WeShopCommentLoader loader) {
		this.loader = loader;
	}

	public void run() {
		new WeShopCommentListRefresher(loader.commentListView).run();
	}
}
