/*
 * Appends a newly fetched page of messages to the list of whichever detail tab is active. It runs
 * after DetailPageLoadRunnable has stored the result on the view and posted this runnable to the
 * view's handler. Tab 1 uses the first adapter and page counter, tab 2 uses the second, and both
 * branches do the same work. The progress dialog is dismissed at the end for any tab value,
 * including when the page is empty.
 */
package unnamed;

import cn.zhui.client2830256.view.WeiboDetailPageView;

final class DetailListUpdateRunnable implements Runnable {
  private DetailPageLoadRunnable loader;
    
  DetailListUpdateRunnable(DetailPageLoadRunnable owner_detailpage_load) {
      loader = owner_detailpage_load;
  }

  @Override
  public final void run() {
    switch (WeiboDetailPageView.getCurrentTab(loader.view)) {
      case 1:          
        // An empty page leaves the adapter as it was, with its trailing load-more entry, and
        // leaves the page counter unchanged.
        if (WeiboDetailPageView.getListResult(loader.view).data.list.items.size() > 0) {
          // replace the trailing "load more" entry with the new page
          try {
            WeiboDetailPageView.getFirstTabAdapter(loader.view).items.remove(WeiboDetailPageView.getFirstTabAdapter(loader.view).getCount() - 1);
            for (MessageItem item : WeiboDetailPageView.getListResult(loader.view).data.list.items) {
              WeiboDetailPageView.getFirstTabAdapter(loader.view).items.add(item);
            }
            // The page counter only advances when the server reports a next page; for example, a
            // result with paging.page 2 makes the next request use page 3. Without a next page, no
            // load-more entry is added back.
            if (WeiboDetailPageView.getListResult(loader.view).data.list.nextPage != null) {
              WeiboDetailPageView.getFirstTabAdapter(loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.view).getString(2131165326)));
              WeiboDetailPageView.setFirstTabPage(loader.view, WeiboDetailPageView.getListResult(loader.view).paging.page + 1);
            }
            WeiboDetailPageView.getFirstTabAdapter(loader.view).notifyDataSetChanged();
            // The height is recomputed after the data change because it is derived from the list's
            // children.
            loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
      case 2:
        if (WeiboDetailPageView.getListResult(loader.view).data.list.items.size() > 0) {
          // replace the trailing "load more" entry with the new page
          try {
            WeiboDetailPageView.getSecondTabAdapter(loader.view).items.remove(WeiboDetailPageView.getSecondTabAdapter(loader.view).getCount() - 1);
            for (MessageItem item : WeiboDetailPageView.getListResult(loader.view).data.list.items) {
              WeiboDetailPageView.getSecondTabAdapter(loader.view).items.add(item);
            }
            if (WeiboDetailPageView.getListResult(loader.view).data.list.nextPage != null) {
              WeiboDetailPageView.getSecondTabAdapter(loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.view).getString(2131165326)));
              WeiboDetailPageView.setSecondTabPage(loader.view, WeiboDetailPageView.getListResult(loader.view).paging.page + 1);
            }
            WeiboDetailPageView.getSecondTabAdapter(loader.view).notifyDataSetChanged();
            loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        
        break;
    }
    WeiboDetailPageView.getProgressDialog(loader.view).dismiss();
  }
}
