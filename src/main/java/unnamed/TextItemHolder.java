package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of TextItemAdapter. */
final class TextItemHolder {

	TextView textView;
	ImageView imageView;

	TextItemHolder(TextItemAdapter adapter) {
	}

}
