package unnamed;

/** A page visited in an InnerWebView. */
public class HistoryEntry {

	public String url;
	public boolean isHome;
	public boolean canReturn;

	public HistoryEntry(String url, boolean isHome, boolean canReturn) {
		this.url = url;
		this.isHome = isHome;
		this.canReturn = canReturn;
	}

}
