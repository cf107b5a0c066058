/*
 * Performs the share request off the UI thread for one tapped position. A sharing flag on the
 * activity keeps overlapping taps from sending twice. The request carries the action item id,
 * title, share type, image URL and description, and the parsed ActionData is stored on the
 * activity. On success it opens BaseActivity with a type-3 ActionItem and the response, then
 * finishes. On a server failure it clears the flag and posts the server message; on any exception
 * it posts the error instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable implements Runnable {
    final ShareItemClickListener listener;
    private int position;

    ShareRunnable(ShareItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // A run that finds the flag already set returns without sending a request.
            if (!ShareActivity.isSharing(this.listener.activity)) {
                ShareActivity.setSharing(this.listener.activity, true);
                ShareActivity shareActivity = this.listener.activity;
                Context baseContext = this.listener.activity.getBaseContext();
                String actionItemId = ShareActivity.getSharedItem(this.listener.activity).getActionItemId();
                String shareTitle = ShareActivity.getShareTitle(this.listener.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType;
                String shareImageUrl = ShareActivity.getShareImageUrl(this.listener.activity);
                String shareDescription = ShareActivity.getShareDescription(this.listener.activity);
                String url = ApiConstants.getServerUrl(baseContext, "") + "/content/share2aiidnew." + ApiConstants.pageExtension + "?ActionItem=" + URLEncoder.encode(actionItemId) + "&title=" + URLEncoder.encode(shareTitle) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(shareImageUrl) + "&description=" + URLEncoder.encode(shareDescription) + ApiConstants.getCommonParams(baseContext);
                ShareActivity.setShareResponse(shareActivity, new ActionData(HttpClient.request(baseContext, url, 0, true, false)));
                if (ShareActivity.getShareResponse(this.listener.activity).result.success) {
                    Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(this.listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType);
                    this.listener.activity.startActivity(intent);
                    // On this path the sharing flag stays set, since the activity is finishing.
                    ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
                    this.listener.activity.finish();
                    return;
                }
                // Clearing the flag before posting the message lets the user try another target
                // after a server-side failure.
                ShareActivity.setSharing(this.listener.activity, false);
                ShareActivity.getHandler(this.listener.activity).post(new ShareSuccessRunnable(this));
            }
        } catch (Exception e) {
            // Failures while building the URL, sending the request or parsing the reply all arrive
            // here. The flag is cleared, so a later tap can retry.
            ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
            ShareActivity.setSharing(this.listener.activity, false);
            ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
