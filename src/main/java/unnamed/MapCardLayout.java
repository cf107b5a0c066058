/*
 * Inflates the map card and hands each of its views to the MapCardActivity through static setters:
 * photo, name, module, description, phone and the tappable card area. It then calls loadCard.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.MapCardActivity;
import cn.zhui.client2830256.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setPhotoView(activity, (ImageView) findViewById(R.id.photo_iv));
		MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.name_tv));
		MapCardActivity.setModuleView(activity, (TextView) findViewById(R.id.module_tv));
		MapCardActivity.setDescriptionView(activity, (TextView) findViewById(R.id.description_tv));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phone_tv));
		MapCardActivity.setDialLayout(activity, (RelativeLayout) findViewById(R.id.map_card_view));
		// The setters run first, so loadCard can reach every stored view.
		MapCardActivity.loadCard(activity);
	}
}
