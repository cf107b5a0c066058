package unnamed;

/** A screen's hook run when its content is to be fetched again. */
public interface ReloadCallback {

	void onReload();

}
