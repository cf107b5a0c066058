package unnamed;

/** A count of the person card: opens the list behind it. */
final class FollowClickListener extends LaunchClickListener {

	FollowClickListener(PersonDetailFillRunnable fill, PersonInfo person) {
		super(fill.activity, person.stat3.action);
	}
}
