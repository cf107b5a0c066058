/*
 * Reads the activity's card and fills the stored views. It loads the photo at the activity's photo
 * width and height, passing defaultImage, sets the name, module, description and phone text, makes
 * the card area open the dialer, and titles the activity with the card name.
 */
package unnamed;

import cn.zhui.client2830256.MapCardActivity;

/*
 * Purpose: Fills the map card views with the loaded card data
 */
public final class MapCardRunnable implements Runnable
{
	/**
	 * DialClickListener also reads this to get the card's phone number and start the dialer.
	 */
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity newActivity) {
		activity = newActivity;
	}

	public final void run() {
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, MapCardActivity.getCard(activity).photo, MapCardActivity.getPhotoWidth(activity), MapCardActivity.getPhotoHeight(activity)), MapCardActivity.getPhotoView(activity), activity.defaultImage, MapCardActivity.getPhotoWidth(activity), MapCardActivity.getPhotoHeight(activity), null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getModuleView(activity).setText(MapCardActivity.getCard(activity).module);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getDialLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).name, null);
	}
}
