package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ImageView icon;
	TextView title;
	TextView badge;

	ItemViewHolder(ItemAdapter adapter) {
	}

	// account
	TextView label;

	ItemViewHolder(OptionListAdapter adapter) {
	}

}
