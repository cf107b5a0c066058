/*
 * Runs main against the server from Stand.server(), waits until its loading view is gone or a
 * dialog exists, then prints each visible non-empty text of the showing dialog or else of the
 * activity window. That same view is then drawn into target/screen.png; NATIVE graphics mode makes
 * Robolectric render real pixels onto the Canvas.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client2830256.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The program's start (README): main with the stand-in; prints the screen's texts, writes a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Stand.server();
		final main a = Robolectric.buildActivity(main.class).setup().get();
		try {
			// A timed-out wait is caught and noted, so the screen is still captured in whatever
			// state it reached.
			Stand.waitFor(() -> main.loadingView(a).getVisibility() == View.GONE
			        || ShadowDialog.getLatestDialog() != null);
		} catch (AssertionError e) {
			System.out.println("(still loading)");
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog is used only while it is showing, since it may already be dismissed.
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
		        : a.getWindow().getDecorView();
		System.out.println("Screen of " + a.getClass().getSimpleName() + ":");
		print(root);
		// The bitmap takes the root view's laid-out width and height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote target/screen.png");
	}

	/**
	 * Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
	 * children.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}

}
