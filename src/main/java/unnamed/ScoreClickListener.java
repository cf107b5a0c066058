package unnamed;

/** A count of the person card: opens the list behind it. */
final class ScoreClickListener extends LaunchClickListener {

	ScoreClickListener(PersonDetailFillRunnable fill, PersonInfo person) {
		super(fill.activity, person.stat1.action);
	}
}
