package unnamed;

import cn.zhui.client2830256.main;

/** Shows the loading state before the login check. */
final class ReadyLoadRunnable implements Runnable {

	private final StartUpRunnable startUp;

	ReadyLoadRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	public final void run() {
		main.setLoadingState(startUp.activity, true);
	}

}
