package unnamed;

/** Told when a list scrolls: first visible row, visible rows, all rows. */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
