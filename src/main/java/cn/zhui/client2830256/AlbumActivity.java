/*
 * Builds one list of square image rows, sized from the display width in pixels. As rows scroll
 * into view, getView asks the shared loader for each picture at that size, and the title is filled
 * in with the picture count.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.ApiClient;
import unnamed.ImageLoader;

/** All pictures of the list passed in "piclist", one under the other at the screen's width. */
public class AlbumActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] pictures = getIntent().getStringArrayExtra("piclist");
		final int width = getResources().getDisplayMetrics().widthPixels;
		ListView list = new ListView(this);
		list.setId(R.id.album_list);
		list.setAdapter(new ArrayAdapter<String>(this, 0, pictures) {
			public View getView(int position, View convertView, ViewGroup parent) {
				// Any row the ListView recycles was created here as an ImageView, so the cast
				// holds.
				ImageView view = convertView == null ? new ImageView(AlbumActivity.this) : (ImageView) convertView;
				// Each row is width by width, so on a 1080-pixel-wide screen a row is 1080 by
				// 1080.
				view.setLayoutParams(new AbsListView.LayoutParams(width, width));
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// The URL asks for the same size as the row, so the download matches what is
				// drawn.
				imageLoader.loadImage(AlbumActivity.this, ApiClient.buildUrl(AlbumActivity.this,
				        pictures[position], width, width), view, null, width, width, null, 0);
				return view;
			}
		});
		setContentView(list);
		setTitle(getString(R.string.content_album_title, pictures.length));
	}

}
