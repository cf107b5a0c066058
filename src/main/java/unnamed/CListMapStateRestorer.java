/*
 * Hands a saved Bundle to the map view got statically from CListMapView; the constructor keeps no
 * reference to its argument.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2830256.view.CListMapView;

/*
 * Purpose: Restores the map state
 */
public class CListMapStateRestorer {
	public CListMapStateRestorer(CListMapView cListMapView) {
		
	}
	
	public void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
