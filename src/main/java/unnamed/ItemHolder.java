package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of ModuleItemAdapter. */
final class ItemHolder {

	ImageView image;
	TextView text;

	ItemHolder(ModuleItemAdapter adapter) {
	}

}
