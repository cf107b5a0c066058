package unnamed;

import android.view.View;

/** Shows the dim area beside the category list once the list has slid in. */
final class PanelShowDelayedRunnable implements Runnable {
	private final PanelAnimationListener listener;

	PanelShowDelayedRunnable(PanelAnimationListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.panel.headerContainer.setVisibility(View.VISIBLE);
	}
}
