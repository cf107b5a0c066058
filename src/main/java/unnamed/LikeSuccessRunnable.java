package unnamed;

/** After a like: the comment no longer offers the like label. */
final class LikeSuccessRunnable implements Runnable {
	private final LikeRunnable task;

	LikeSuccessRunnable(LikeRunnable task) {
		this.task = task;
	}

	public void run() {
		task.listener.item.canLike = false;
		task.listener.adapter.notifyDataSetChanged();
	}
}
