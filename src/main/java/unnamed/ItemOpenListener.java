/*
 * Click listener that launches the stored ActionItem through ItemLauncher, using the adapter's
 * context and passing null as the third argument.
 */
package unnamed;

import android.view.View;

final class ItemOpenListener implements View.OnClickListener {

	private ItemAdapter adapter;
	private ActionItem item;

	ItemOpenListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ItemLauncher.launch(adapter.context, item, null);
	}

}
