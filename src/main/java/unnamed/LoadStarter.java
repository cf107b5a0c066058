package unnamed;

import android.os.Build;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the page's background work. The detail load needs a page key and a loadable page. The
 * login check runs whenever MyApplication.loggedIn is false, independent of the load.
 */
public final class LoadStarter implements LoadCallback {
    private static final ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    private WeShopDetailPageView detailPage;
    private PageRequest request;

    public LoadStarter(WeShopDetailPageView detailPage, PageRequest request) {
        this.detailPage = detailPage;
        this.request = request;
    }

    @Override
    public final void onLoad() {
        if ((WeShopDetailPageView.getPageKey(detailPage) != null) && (this.request.page.loadable)) {
            WeShopDetailPageView.setLoadTask(detailPage, new DetailLoadTask(WeShopDetailPageView.getContext(detailPage), WeShopDetailPageView.getPageKey(detailPage), null));
            // From API 11 the tasks of every page share one pool of 3 core threads with an
            // unbounded queue, so it never grows past 3 threads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailLoadTask(detailPage).executeOnExecutor(pool);
            } else {
                WeShopDetailPageView.getDetailLoadTask(detailPage).execute();
            }
        }
        if (!MyApplication.loggedIn) {
            WeShopDetailPageView.setLoginCheckTask(detailPage,new WeShopLoginCheckTask(WeShopDetailPageView.getContext(detailPage)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getLoginCheckTask(detailPage).executeOnExecutor(pool);
            } else {
                WeShopDetailPageView.getLoginCheckTask(detailPage).execute();
            }
        }
    }
}
