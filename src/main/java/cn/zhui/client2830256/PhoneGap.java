package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import unnamed.FadeOutSplashRunnable;
import unnamed.SplashHost;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A PhoneGap web app: the start page (extra "url") in a web view with the app's plug-in, under a
 * splash of the app's colour and icon that fades out after a delay or at a touch.
 */
public class PhoneGap extends Activity {

	/** The action type that opens a PhoneGap web app. */
	public static final int ACTION_TYPE = 818;

	private static CountDownLatch latch;

	public View rootView;
	public SplashConfig config = new SplashConfig();
	private final FadeOutSplashRunnable removeTask = new FadeOutSplashRunnable(this);
	private LinearLayout splash;
	private ImageView icon;
	private CordovaWebView webView;
	private boolean iconShown;

	/** The splash: 0 an icon that opens the first item, 1 an icon only, else none. */
	public static class SplashConfig {
		public int splashType;
		public String iconUrl = "";
		public ArrayList items = new ArrayList();
		public int delayMillis;
		public int backgroundColor;
		public boolean touchToDismiss;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		latch = new CountDownLatch(1);
		new Thread(new SplashHost(this)).start();
	}

	public static View buildRootView(PhoneGap a) {
		a.rootView = new FrameLayout(a);
		return a.rootView;
	}

	/** The web view goes under the splash. */
	public static void initWebView(PhoneGap a) {
		a.webView = new CordovaWebView(a);
		((ViewGroup) a.rootView).addView(a.webView, 0, new FrameLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static CordovaWebView getWebView(PhoneGap a) {
		return a.webView;
	}

	public static void loadStartUrl(PhoneGap a, String url) {
		a.webView.loadUrl(url);
	}

	public static Runnable getRemoveTask(PhoneGap a) {
		return a.removeTask;
	}

	/** The icon and the splash's end share one latch. */
	public static CountDownLatch getIconLatch() {
		return latch;
	}

	public static CountDownLatch getSplashLatch() {
		return latch;
	}

	public static void setIconShown(PhoneGap a, boolean shown) {
		a.iconShown = shown;
	}

	public static void setContentLayout(PhoneGap a, LinearLayout layout) {
		a.splash = layout;
	}

	public static LinearLayout getContentLayout(PhoneGap a) {
		return a.splash;
	}

	public static LinearLayout getCenterLayout(PhoneGap a) {
		return a.splash;
	}

	public static LinearLayout getColumnLayout(PhoneGap a) {
		return a.splash;
	}

	public static View getBackgroundView(PhoneGap a) {
		return a.splash;
	}

	public static View getTouchView(PhoneGap a) {
		return a.splash;
	}

	public static View getFadeView(PhoneGap a) {
		return a.splash;
	}

	public static View getSplashOverlay(PhoneGap a) {
		return a.splash;
	}

	public static View getSplashFrame(PhoneGap a) {
		return a.splash;
	}

	public static View getSplashView(PhoneGap a) {
		return a.splash;
	}

	public static ViewGroup getIconLayout(PhoneGap a) {
		return a.splash;
	}

	public static ViewGroup getLabelLayout(PhoneGap a) {
		return (ViewGroup) a.rootView;
	}

	public static View getLabelView(PhoneGap a) {
		return a.splash;
	}

	public static void setIconView(PhoneGap a, ImageView icon) {
		a.icon = icon;
	}

	public static View getIconView(PhoneGap a) {
		return a.icon;
	}

	public static View getIconRow(PhoneGap a) {
		return a.icon;
	}

	public static ImageView getSplashImage(PhoneGap a) {
		return a.icon;
	}

}
