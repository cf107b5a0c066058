package unnamed;

import cn.zhui.client2830256.view.CListMapView;

/*
 * Purpose: Pauses the map display
 */
public class CListMapPauser {
	public CListMapPauser(CListMapView newMapView) {
		
	}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
