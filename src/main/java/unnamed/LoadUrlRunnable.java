/*
 * Loads the start page on the PhoneGap activity, using the "url" extra of the intent that launched
 * it.
 */
package unnamed;

import cn.zhui.client2830256.PhoneGap;

final class LoadUrlRunnable implements Runnable {
    private SplashHost host;

    LoadUrlRunnable(SplashHost splashHost) {
        this.host = splashHost;
    }

    @Override
    public final void run() {
        PhoneGap.loadStartUrl(this.host.activity, this.host.activity.getIntent().getStringExtra("url"));
    }
}
