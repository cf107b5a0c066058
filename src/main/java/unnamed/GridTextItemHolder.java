package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of GridTextAdapter. */
final class GridTextItemHolder {

	TextView textView;
	ImageView imageView;

	GridTextItemHolder(GridTextAdapter adapter) {
	}

}
