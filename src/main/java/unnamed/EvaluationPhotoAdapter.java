/*
 * Keeps an ordered list of evaluation photos and shows each as a plain text row saying whether its
 * upload failed, finished or is still running.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2830256.R;

import java.util.ArrayList;
import java.util.List;

/** The evaluation's photos, each row telling its upload state. */
public class EvaluationPhotoAdapter extends BaseAdapter {

	private Context context;
	private List<EvaluationPhoto> photos = new ArrayList<EvaluationPhoto>();

	public EvaluationPhotoAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Refreshes the list at once; only adds are possible, so positions never shift.
	 */
	public void add(EvaluationPhoto photo) {
		photos.add(photo);
		notifyDataSetChanged();
	}

	/** The photo at the position. */
	public EvaluationPhoto getPhoto(int position) {
		return photos.get(position);
	}

	public int getCount() {
		return photos.size();
	}

	public Object getItem(int position) {
		return photos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
		EvaluationPhoto photo = photos.get(position);
		row.setPadding(8, 8, 8, 8);
		// Failure wins over progress: failed 1 at progress 100 still reads as failed. Each string
		// gets the 1-based row number and the progress, e.g. position 0 at 40 gives photo 1 at 40.
		row.setText(context.getString(photo.failed == 1 ? R.string.ws_photo_failed
		        : photo.progress == 100 ? R.string.ws_photo_uploaded : R.string.ws_photo_uploading, position + 1, photo.progress));
		return row;
	}

}
