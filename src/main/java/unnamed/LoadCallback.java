package unnamed;

/** Hook a page view gives its activity: hand the loaded page to it again. */
public interface LoadCallback {
	void onLoad();
}
