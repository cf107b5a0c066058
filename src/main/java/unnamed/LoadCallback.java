package unnamed;

/** A page's hook that starts its loading. */
public interface LoadCallback {

	void onLoad();

}
