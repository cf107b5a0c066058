package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of ListItemAdapter. */
final class ListItemHolder {

	TextView title;
	ImageView icon;

	ListItemHolder(ListItemAdapter adapter) {
	}

}
