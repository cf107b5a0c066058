/*
 * Runs on each scroll and starts a fetch thread for the next page when the end of the grid is
 * reached.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2830256.view.CListGridImgTxtView;

/** Loads the next page of an image-and-text grid when its last row comes into view. */
public final class ImgTxtGridScrollListener implements AbsListView.OnScrollListener {

	private CListGridImgTxtView view;

	public ImgTxtGridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView list, int first, int visible, int total) {
		// The grid must overflow the screen and show its last row: with 20 items and 6 visible
		// from 14, 14 + 6 = 20 fires. Remembering first keeps the same position from firing twice.
		if (visible < total && first + visible == total
		        && first != CListGridImgTxtView.getLastFirstVisible(view)) {
			CListGridImgTxtView.setLastFirstVisible(view, first);
			// Stops after the last page and while a fetch runs; the page number is advanced before
			// the fetch reads it.
			if (CListGridImgTxtView.getPage(view) < CListGridImgTxtView.getPageCount(view)
			        && !CListGridImgTxtView.isLoading(view)) {
				CListGridImgTxtView.setClearOnLoad(view, false);
				CListGridImgTxtView.setPage(view, CListGridImgTxtView.getPage(view) + 1);
				CListGridImgTxtView.getLoadingDialog(view).show();
				new Thread(CListGridImgTxtView.getFetchRunnable(view)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView list, int state) {
	}

}
