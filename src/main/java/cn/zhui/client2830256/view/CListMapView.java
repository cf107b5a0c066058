/*
 * Lays out the action's title above a Baidu MapView that fills the rest of the view. An
 * application-wide lifecycle callback, filtered to the activity that built the view, pauses the
 * map through CListMapPauser and resumes it. It unregisters itself when that activity is
 * destroyed. Saved state bundles the parent view's state under "view" together with the map's own
 * state.
 */
package cn.zhui.client2830256.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.MapView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.CListMapPauser;
import unnamed.CListMapStateRestorer;

/** A map under the action's title; the map pauses when the screen is left and keeps its state. */
public class CListMapView extends LinearLayout {

	/**
	 * Static, so each new instance overwrites it, and getMapView, resume and save all act on the
	 * map built last.
	 */
	private static MapView mapView;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		setId(R.id.clist_map);
		TextView title = new TextView(activity);
		title.setText(item.title);
		addView(title);
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.getApplication().registerActivityLifecycleCallbacks(new MapLifecycle(activity));
	}

	/** Pauses the map with its screen, resumes it with it. */
	private class MapLifecycle implements Application.ActivityLifecycleCallbacks {
		private final Activity activity;

		MapLifecycle(Activity activity) {
			this.activity = activity;
		}

		public void onActivityPaused(Activity a) {
			// The callbacks fire for every activity in the application, so each one checks that it
			// is the owning activity.
			if (a == activity) {
				new CListMapPauser(CListMapView.this).pauseMap();
			}
		}

		public void onActivityResumed(Activity a) {
			if (a == activity) {
				mapView.onResume();
			}
		}

		public void onActivityDestroyed(Activity a) {
			if (a == activity) {
				// Unregistering lets the application drop this callback, and through it the view,
				// once the activity is gone.
				a.getApplication().unregisterActivityLifecycleCallbacks(this);
			}
		}

		public void onActivityCreated(Activity a, Bundle b) {}
		public void onActivityStarted(Activity a) {}
		public void onActivityStopped(Activity a) {}
		public void onActivitySaveInstanceState(Activity a, Bundle b) {}
	}

	public static MapView getMapView() {
		return mapView;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		state.putParcelable("view", super.onSaveInstanceState());
		mapView.onSaveInstanceState(state);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the Bundle built by onSaveInstanceState.
		super.onRestoreInstanceState(((Bundle) state).getParcelable("view"));
		new CListMapStateRestorer(this).restoreState((Bundle) state);
	}

}
