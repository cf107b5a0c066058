package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of GridItemAdapter. */
final class GridItemHolder {

	TextView title;
	TextView subtitle;
	ImageView icon;

	GridItemHolder(GridItemAdapter adapter) {
	}

}
