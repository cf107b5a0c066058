package unnamed;

import cn.zhui.client2830256.view.PersonDetailPageView;

/**
 * On load, passes the current detail response to the activity's onDataLoaded.
 */
public final class PersonDetailActionHandler implements LoadCallback {
	private PersonDetailPageView personDetailView;

	public PersonDetailActionHandler(
			final PersonDetailPageView personDetailView1) {
		personDetailView = personDetailView1;
	}

	@Override
	public final void onLoad() {
		PersonDetailPageView.getActivity(personDetailView).onDataLoaded(
				PersonDetailPageView.getDetailResponse(personDetailView));
	}
}
