package unnamed;

/** Told when the hosting activity finishes. */
public interface HistoryFinishCallback {
	void onFinish();
}
