package unnamed;

/** Runs when a load has finished. */
public interface LoadCallback {

	void onLoad();

}
