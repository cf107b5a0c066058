package unnamed;

import cn.zhui.client2830256.view.PersonDetailPageView;

/**
 * Reload callback that reloads the person detail through the page's activity.
 */
public final class PersonDetailReloader implements ReloadCallback {
	private PersonDetailPageView personDetailView;

	public PersonDetailReloader(
			final PersonDetailPageView personDetailView1) {
		personDetailView = personDetailView1;
	}

	@Override
	public final void onReload() {
		PersonDetailPageView.reloadDetail(personDetailView,
				PersonDetailPageView.getActivity(personDetailView));
	}
}
