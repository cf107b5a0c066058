/*
 * Runs a polling loop as a started service. onStartCommand posts the check runnable to a handler,
 * and the runnable runs checkNew on a new thread. checkNew queries the CheckNew URL, stores the
 * count, may post a notification, and then reposts the runnable after the interval. onDestroy
 * removes the queued check.
 */
package cn.zhui.client2830256;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import org.json.JSONObject;

import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.ApiConstants;
import unnamed.HttpClient;

/**
 * Asks the backend, every "interval" minutes, whether there is something new, and shows it as a
 * notification while "bgnotification" is on, within the notification hours, vibrating if asked.
 */
public class CheckNewService extends Service {

	/**
	 * Created with the service, so it posts to the main thread; the network call is moved onto a
	 * separate thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable check = new Runnable() {
		public void run() {
			new Thread(new Runnable() {
				public void run() {
					checkNew();
				}
			}).start();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// No binding; the service is only started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Drops any queued check and then checks at once, so a second start does not queue a
		// second check.
		handler.removeCallbacks(check);
		handler.post(check);
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	protected String checkUrl() {
		return ApiConstants.getServerUrl(this, "") + "/apns/CheckNew." + ApiConstants.pageExtension
		        + "?" + ApiConstants.getCommonParams(this);
	}

	void checkNew() {
		android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			// Both settings default to on, matching the defaults on the settings screen.
			if (prefs.getBoolean("bgnotification", true) && inNotifyHours(prefs)) {
				JSONObject reply = new JSONObject(HttpClient.request(this, checkUrl(), 0, true, false));
				ActionResult status = new ActionResult(reply.getString("StatusInfo"));
				// The count is stored even when the status fails or the count is 0; a missing
				// "count" reads as 0.
				MyApplication.messageCount = reply.optInt("count");
				if (status.success && reply.optInt("count") > 0) {
					notifyNew(status.message, prefs.getBoolean("vibrate", true));
				}
			}
		} catch (Exception e) {
			ApiClient.log("CheckNewService", "check: " + e);
		}
		// This runs after the catch, so a failed check still schedules the next one. The default
		// "30" gives 30 × 60,000 = 1,800,000 ms.
		long minutes = Long.parseLong(prefs.getString("interval", "30"));
		handler.postDelayed(check, minutes * DateUtils.MINUTE_IN_MILLIS);
	}

	/** Whether this hour lies from "starttime" up to "endtime" (which may pass midnight). */
	static boolean inNotifyHours(android.content.SharedPreferences prefs) {
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
		int start = Integer.parseInt(prefs.getString("starttime", "8"));
		int end = Integer.parseInt(prefs.getString("endtime", "22"));
		// With 8 and 22, hours 8 through 21 pass. With 22 and 6, hours 22, 23 and 0 through 5
		// pass. Equal values give an empty window.
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	private void notifyNew(String message, boolean vibrate) {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("new", getString(R.string.new_content),
		        NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, main.class),
		        PendingIntent.FLAG_IMMUTABLE);
		// A fixed id of 1 means each new notice replaces the last one; auto-cancel removes it when
		// tapped.
		nm.notify(1, new Notification.Builder(this, "new").setSmallIcon(R.drawable.icon)
		        .setContentTitle(getString(R.string.new_content)).setContentText(message)
		        .setContentIntent(open).setAutoCancel(true)
		        .setDefaults(vibrate ? Notification.DEFAULT_VIBRATE : 0).build());
	}

}
