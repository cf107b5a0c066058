package unnamed;

import cn.zhui.client2830256.view.PersonDetailPageView;

/**
 * Renders a failed result through the page view, with the page's activity as context.
 */
final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoader parent;
	private ActionResult result;

	PersonDetailResultPoster(final PersonDetailLoader task,
			final ActionResult pageResult) {
		parent = task;
		this.result = pageResult;
	}

	@Override
	public final void run() {
		parent.personDetailView
				.renderResult(PersonDetailPageView
						.getActivity(parent.personDetailView), result);
	}
}
