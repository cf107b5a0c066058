package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image-viewer menu row. */
final class MenuViewHolder {

	ImageView icon;
	TextView label;

	MenuViewHolder(MenuAdapter adapter) {
	}

}
