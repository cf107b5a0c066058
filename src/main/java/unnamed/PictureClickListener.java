package unnamed;

import android.view.View;

/** A picture of the grid opens its first action. */
final class PictureClickListener implements View.OnClickListener {

	private GridPictureAdapter adapter;
	private PictureItem item;

	PictureClickListener(GridPictureAdapter adapter, PictureItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}

}
