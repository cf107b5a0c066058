// Stand-in for the map SDK's map view: a plain view that keeps its centre and zoom and knows
// whether it is paused; it draws no map.
package com.baidu.mapapi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {

	public boolean paused;
	public int zoom = 12;

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		zoom = state.getInt("zoom", zoom);
	}

}
