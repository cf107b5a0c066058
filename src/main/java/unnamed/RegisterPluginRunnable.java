/*
 * Initializes the PhoneGap web view, then adds a plugin service to that web view's plugin manager,
 * mapping the service name to its implementing class name.
 */
package unnamed;

import cn.zhui.client2830256.PhoneGap;

final class RegisterPluginRunnable implements Runnable {
    private SplashHost host;

    RegisterPluginRunnable(SplashHost splashHost) {
        this.host = splashHost;
    }

    @Override
    public final void run() {
        PhoneGap.initWebView(this.host.activity);
        PhoneGap.getWebView(this.host.activity).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2830256.PhoneGapZhuiPlugin");
    }
}
