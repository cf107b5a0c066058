package unnamed;

/** What a page was asked to show; its page says whether it loads from the server. */
public class PageRequest {

	public Page page = new Page();

	public static class Page {
		public boolean loadable;
	}

	public PageRequest(boolean loadable) {
		page.loadable = loadable;
	}

}
