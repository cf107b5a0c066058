/*
 * Sends the push token to the server when needed, then makes sure the push service chosen by the
 * push resource is running. The saved haveSend flag and TSID record whether the current token was
 * already sent. Any exception clears both, so the next run sends the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;
import cn.zhui.push.TuisongService;

public final class PushRegistrationRunnable implements Runnable {

    private Context context;

    public PushRegistrationRunnable(Context context) {
        this.context = context;
    }

    public final void run() {
        try {
            ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.prefs().getBoolean("haveSend"));
            ApiClient.log("mSPUtil.getString(TSID) = " + main.prefs().getString("TSID"));
            ApiClient.log("TSID = " + main.token);
            
            // The token is sent only in socket mode, and only when it was never sent or the saved
            // token differs from the current one.
            if (((!main.prefs().getBoolean("haveSend"))
                    || (!main.prefs().getString("TSID")
                    .equals(main.token)))
                    && context.getString(R.string.push).equals("socket")) {
                ApiClient.log("sendToken");
                
                String rawUrl = ApiConstants.getServerUrl(context, "") + "/apns/" + "Bind."
                        + ApiConstants.pageExtension + "?TOKEN=" + main.token;
                
                rawUrl += ApiConstants.getCommonParams(context);
                
                String json = HttpClient.request(context, rawUrl, 0, false, true);
                
                // The response object is built before the token is saved, so if building it
                // throws, the token is not recorded as sent.
                new ServerResponse(json);
                
                main.prefs().putString("TSID", main.token);
                main.prefs().putBoolean("haveSend", true);
                
                ApiClient.log("saveToken");
            }
            
            ApiClient.log("startService");
            
            // In http mode, CheckNewService is started, and in socket mode, TuisongService is
            // started, each only if it is not already running. Any other push value starts neither
            // service.
            if (context.getString(R.string.push).equals("http")) {
                if (!main.isServiceRunning(context, "cn.zhui.client2830256.CheckNewService")) {
                    context.startService(new Intent(context, CheckNewService.class));
                }
            }
            
            if (context.getString(R.string.push).equals("socket")) {
                if (!main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
                    context.startService(new Intent(context, TuisongService.class));
                }
            }

            ApiClient.log("startServiceOK");
        } catch (Exception e) {
            e.printStackTrace();
            
            main.prefs().putString("TSID", "");
            main.prefs().putBoolean("haveSend", false);
        }
    }

}
