package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Lets the last test's background work (a page or picture fetch) end before Robolectric sets up
 * the next test: a runnable it posts meanwhile would run while there is no application yet.
 */
public final class BackgroundWorkSettler implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		for (long end = System.currentTimeMillis() + 5000; working() && System.currentTimeMillis() < end;) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Whether one of the app's own threads or tasks is running now. */
	private static boolean working() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().matches("Thread-\\d+|StartUp|AsyncTask #\\d+") && t.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}
}
