/*
 * Dialog button listener that opens ImageViewerActivity with the stored source id as the SourceID
 * extra; the dialog itself is not dismissed here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.ImageViewerActivity;

final class ImageViewerListener implements DialogInterface.OnClickListener{

	private Activity activity;
	private String sourceId;
	
	ImageViewerListener(Activity activity, String sourceId){
		this.activity = activity;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}
}
