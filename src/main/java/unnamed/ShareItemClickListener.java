/*
 * Starts a share when a target is tapped. For share types 1 and 2 it first requires the app
 * checked by wxApi to be installed. It then creates and shows a fresh loading dialog and runs
 * ShareRunnable on a new thread for the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // When wxApi is null the install check is skipped and the share goes ahead.
        if ((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType == 1 || ((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.sharewebview_uninstallwechat));
            return;
        }
        ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
        ShareActivity.getLoadingDialog(this.activity).show();
        new Thread(new ShareRunnable(this, position)).start();
    }
}
