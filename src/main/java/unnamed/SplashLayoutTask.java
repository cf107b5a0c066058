/*
 * Builds the splash screen on the PhoneGap activity. It installs the root view, creates a
 * full-size content layout, centers and vertically stacks the inner layouts, and applies the
 * configured background color. If configured, it also adds a touch listener that dismisses the
 * splash. For splashType 0 or 1 it adds the icon and label views and starts IconLoadTask2 with
 * config.iconUrl; other types get no icon.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2830256.PhoneGap;

final class SplashLayoutTask implements Runnable {
    final SplashHost host;

    SplashLayoutTask(SplashHost splashHost) {
        this.host = splashHost;
    }

    @Override
    public final void run() {
        this.host.activity.setContentView(PhoneGap.buildRootView(this.host.activity));
        PhoneGap.setContentLayout(this.host.activity, new LinearLayout(this.host.activity));
        PhoneGap.getContentLayout(this.host.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        PhoneGap.getCenterLayout(this.host.activity).setGravity(Gravity.CENTER);
        PhoneGap.getColumnLayout(this.host.activity).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getBackgroundView(this.host.activity).setBackgroundColor(this.host.activity.config.backgroundColor);
        if (this.host.activity.config.touchToDismiss) {
            // Without touchToDismiss, touches on this view do not end the splash.
            PhoneGap.getTouchView(this.host.activity).setOnTouchListener(new SplashTouchDismissListener(this));
        }
        switch (this.host.activity.config.splashType) {
            case 0:
            case 1:
                PhoneGap.setIconView(this.host.activity, new ImageView(this.host.activity));
                PhoneGap.getIconView(this.host.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.getIconLayout(this.host.activity).addView(PhoneGap.getIconRow(this.host.activity));
                PhoneGap.getLabelLayout(this.host.activity).addView(PhoneGap.getLabelView(this.host.activity));
                // The loaded bitmap is shown in the view returned by getSplashImage. IconLoadTask2
                // makes it clickable only when splashType is 0.
                new IconLoadTask2(this.host.activity, this.host.activity, PhoneGap.getSplashImage(this.host.activity), this.host.activity.config.items).execute(new String[]{this.host.activity.config.iconUrl});
                return;
            default:
                return;
        }
    }
}
