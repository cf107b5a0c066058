package unnamed;

/** A count of the person card: opens the list behind it. */
final class FansClickListener extends LaunchClickListener {

	FansClickListener(PersonDetailFillRunnable fill, PersonInfo person) {
		super(fill.activity, person.stat2.action);
	}
}
