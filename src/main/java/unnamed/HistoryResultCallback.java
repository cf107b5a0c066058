package unnamed;

/** Told of the key codes pressed on the hosting activity (4 = back). */
public interface HistoryResultCallback {
	void onAction(int code);
}
