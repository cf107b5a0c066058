package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.util.concurrent.Callable;

/** The tests' shared helper: the stand-in backend and bounded waits on background work. */
public final class Stand {

	public static StandInServer server() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		// Work left by an earlier test (a start thread, an icon or registration task) must be done
		// with main's shared start latch before this test makes a new one.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (long end = System.currentTimeMillis() + 5000; "StartUp".equals(t.getName()) && t.isAlive()
			        && t.getState() != Thread.State.WAITING && System.currentTimeMillis() < end;) {
				Thread.sleep(10);
			}
		}
		java.util.concurrent.ThreadPoolExecutor tasks =
		        (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		for (long end = System.currentTimeMillis() + 3000; tasks.getActiveCount() > 0
		        && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return StandInServer.start();
	}

	/** Logs the seeded demo user in, as a previous start would have left it. */
	public static void loggedIn() {
		app().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login-0001")
		        .putString("username", "demo").commit();
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the home screen and taps the grid cell with that title, as a user would. */
	public static main tapHome(String title) throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) m.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (((TextView) cell.findViewById(R.id.title)).getText().toString().equals(title)) {
				cell.performClick();
				return m;
			}
		}
		fail("no home cell " + title);
		return null;
	}

	/** Waits for a message dialog (not a "loading" one) to be the latest and gives it. */
	public static android.app.AlertDialog alert() throws Exception {
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
		        && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
	}

	public interface Step {
		void run() throws Exception;
	}

	/** Runs the step while the stand-in's endpoint for the path fails (HTTP 500), then puts it back. */
	public static void failing(String path, Step step) throws Exception {
		StandInServer s = StandInServer.start();
		StandInServer.Endpoint kept = s.on(path, (q, body) -> { throw new java.io.IOException("gone"); });
		try {
			step.run();
		} finally {
			s.on(path, kept);
		}
	}

	/** Idles the main looper until the condition holds, for at most 20 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting");
	}

}
