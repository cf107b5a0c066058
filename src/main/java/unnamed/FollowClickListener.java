package unnamed;

import android.view.View;

/** A count of the person card: opens the list behind it. */
final class FollowClickListener implements View.OnClickListener {
	private final PersonDetailFillRunnable fill;
	private final PersonInfo person;

	FollowClickListener(PersonDetailFillRunnable fill, PersonInfo person) {
		this.fill = fill;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.stat3.action != null) {
			ItemLauncher.launch(fill.activity, person.stat3.action, null);
		}
	}
}
