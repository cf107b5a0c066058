/*
 * Row view holder shared by two adapters; both constructors ignore their adapter argument and set
 * no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ImageView icon;
	TextView title;
	TextView badge;

	ItemViewHolder(ItemAdapter adapter) {
	}

	TextView label;

	ItemViewHolder(OptionListAdapter adapter) {
	}

}
