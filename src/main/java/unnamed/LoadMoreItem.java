package unnamed;

/** The trailing row of a tab list that loads its next page. */
public class LoadMoreItem extends MessageItem {

	public LoadMoreItem(String label) {
		text = label;
	}

}
