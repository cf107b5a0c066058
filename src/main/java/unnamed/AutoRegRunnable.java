/*
 * Each run starts a new RegAutoTask for the start-up runnable's activity.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {

	private final StartUpRunnable startUp;

	AutoRegRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	public final void run() {
		new RegAutoTask(startUp.activity).execute();
	}

}
