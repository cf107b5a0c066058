package unnamed;

import android.view.View;

/** A count of the person card: opens the list behind it. */
final class FansClickListener implements View.OnClickListener {
	private final PersonDetailFillRunnable fill;
	private final PersonInfo person;

	FansClickListener(PersonDetailFillRunnable fill, PersonInfo person) {
		this.fill = fill;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.stat2.action != null) {
			ItemLauncher.launch(fill.activity, person.stat2.action, null);
		}
	}
}
