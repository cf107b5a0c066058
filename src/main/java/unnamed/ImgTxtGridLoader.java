package unnamed;

import cn.zhui.client2830256.view.CListGridImgTxtView;

/** Shows a fetched page of an image-and-text grid: header titles and image cells. */
final class ImgTxtGridLoader implements Runnable {

	private CListGridImgTxtView view;
	private GridPageResult page;

	ImgTxtGridLoader(CListGridImgTxtView view, GridPageResult page) {
		this.view = view;
		this.page = page;
	}

	@Override
	public final void run() {
		if (CListGridImgTxtView.isClearOnLoad(view)) {
			CListGridImgTxtView.getImageItems(view).clear();
		}
		CListGridImgTxtView.getImageItems(view).addAll(page.imageItems);
		CListGridImgTxtView.setHeaderItems(view, page.headerInfo.items);
		CListGridImgTxtView.getHeaderView(view).setAdapter(new TextItemAdapter(view, page.headerInfo.items));
		CListGridImgTxtView.getGridView(view).setAdapter(new ImgTxtGridImageAdapter(view,
		        CListGridImgTxtView.getActivity(view)));
		CListGridImgTxtView.getLoadingDialog(view).dismiss();
	}

}
