package unnamed;

import android.view.View;

/** A button of the person card: opens its action (follow, message...). */
final class PrimaryActionListener implements View.OnClickListener {
	private final PersonDetailFillRunnable fill;
	private final PersonCardButton button;

	PrimaryActionListener(PersonDetailFillRunnable fill, PersonCardButton button) {
		this.fill = fill;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (button.action != null) {
			ItemLauncher.launch(fill.activity, button.action, null);
		}
	}
}
