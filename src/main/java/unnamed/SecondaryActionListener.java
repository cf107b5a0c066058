package unnamed;

/** A button of the person card: opens its action (follow, refresh...). */
final class SecondaryActionListener extends LaunchClickListener {

	SecondaryActionListener(PersonDetailFillRunnable fill, PersonCardButton button) {
		super(fill.activity, button.action);
	}
}
