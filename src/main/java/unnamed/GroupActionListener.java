package unnamed;

/** The "more" button under a person's items: opens the whole list. */
final class GroupActionListener extends LaunchClickListener {

	GroupActionListener(PersonDetailFillRunnable fill, DetailGroup group) {
		super(fill.activity, group.moreAction);
	}
}
