package unnamed;

import android.view.View;

/** The "more" button under a person's items: opens the whole list. */
final class GroupActionListener implements View.OnClickListener {
	private final PersonDetailFillRunnable fill;
	private final DetailGroup group;

	GroupActionListener(PersonDetailFillRunnable fill, DetailGroup group) {
		this.fill = fill;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(fill.activity, group.moreAction, null);
	}
}
