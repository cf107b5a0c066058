/*
 * Fetches the detail page through ApiClient and stores the response on the view. An unsuccessful
 * result is posted to the view's handler for display. An exception clears the loading flag, closes
 * the progress dialog and posts an error dialog whose retry button starts the view's load task
 * again.
 */
package unnamed;

import cn.zhui.client2830256.view.CommodityDetailPageView;

/**
 * Loads the detail page. A call made while a load is already running does nothing.
 */
public final class DetailLoadTask2 implements Runnable {
	final CommodityDetailPageView detailView; 

	  public DetailLoadTask2(CommodityDetailPageView detailView)
	  {
		  this.detailView=detailView;
	  }

	  @Override
	  public final void run()
	  {
	    if (!CommodityDetailPageView.isLoading(this.detailView)) {
	      CommodityDetailPageView.setLoading(this.detailView, true);
	      ApiClient.log("ZhuiDebug", "StartLoadingHtml");
	      try {
	        // zid, actionId and actionParam come from the view's page info; the other arguments
	        // are fixed literals passed straight to fetchHtmlPage.
	        CommodityDetailPageView.setResponse(this.detailView,ApiClient.fetchHtmlPage(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageInfo(this.detailView).zid, CommodityDetailPageView.getPageInfo(this.detailView).actionId, "", CommodityDetailPageView.getPageInfo(this.detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getPageInfo(detailView), true));
	        ApiClient.log("ZhuiDebug", "EndLoadingHtml");
	        if (!CommodityDetailPageView.getResponse(this.detailView).result.success) {
	          ActionResult result = CommodityDetailPageView.getResponse(this.detailView).result;
	          // The message is shown through the handler because this task can run on a worker
	          // thread, as the retry listener starts it on a new Thread.
	          CommodityDetailPageView.getHandler(this.detailView).post(new DetailResultPoster(this,result));
	        }
	        else
	        {
	          // On success the content goes to setUI, the flag is cleared and the progress dialog is
	          // closed.
	          this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView),CommodityDetailPageView.getResponse(this.detailView).page.content);
	          CommodityDetailPageView.setLoading(this.detailView, false);
	          CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
	        }
	      } catch (Exception e) {
	        // The flag is cleared before the error dialog is posted, so a retry run passes the
	        // isLoading guard at the top of run.
	        CommodityDetailPageView.setLoading(this.detailView, false);
	        CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
	        CommodityDetailPageView.getHandler(this.detailView).post(new DetailErrorDialogRunnable(this,e));
	      }
	    }
	  }
	}
