package unnamed;

/** A screen's hook run when its content has loaded. */
public interface LoadCallback {

	void onLoad();

}
