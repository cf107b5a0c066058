package unnamed;

/** A button of the person card: opens its action (follow, refresh...). */
final class PrimaryActionListener extends LaunchClickListener {

	PrimaryActionListener(PersonDetailFillRunnable fill, PersonCardButton button) {
		super(fill.activity, button.action);
	}
}
