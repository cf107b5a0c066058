package unnamed;

/** Hook a page view gives its activity: load the page again. */
public interface ReloadCallback {
	void onReload();
}
