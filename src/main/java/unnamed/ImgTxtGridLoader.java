/*
 * Runs on the UI thread after a successful fetch.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridImgTxtView;

/** Shows a fetched page of an image-and-text grid: page 1 with its header, later pages appended. */
final class ImgTxtGridLoader implements Runnable {

	private CListGridImgTxtView view;
	private GridPageResult page;

	ImgTxtGridLoader(CListGridImgTxtView view, GridPageResult page) {
		this.view = view;
		this.page = page;
	}

	@Override
	public final void run() {
		// The clear-on-load flag decides whether old items are replaced or kept; the scroll
		// listener sets it false for later pages.
		if (CListGridImgTxtView.isClearOnLoad(view)) {
			CListGridImgTxtView.getImageItems(view).clear();
		}
		CListGridImgTxtView.getImageItems(view).addAll(page.imageItems);
		CListGridImgTxtView.setPageCount(view, page.pageCount);
		// Later pages only refresh the existing adapter. Page 1 builds new header and grid
		// adapters, since only page 1's header is used.
		if (CListGridImgTxtView.getPage(view) > 1) {
			((ImgTxtGridImageAdapter) CListGridImgTxtView.getGridView(view).getAdapter())
			        .notifyDataSetChanged();
		} else {
			CListGridImgTxtView.setHeaderItems(view, page.headerInfo.items);
			CListGridImgTxtView.getHeaderView(view).setAdapter(new TextItemAdapter(view,
			        page.headerInfo.items));
			CListGridImgTxtView.getGridView(view).setAdapter(new ImgTxtGridImageAdapter(view,
			        CListGridImgTxtView.getActivity(view)));
		}
		// Clearing the flag here lets the scroll listener request the next page.
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getLoadingDialog(view).dismiss();
	}

}
