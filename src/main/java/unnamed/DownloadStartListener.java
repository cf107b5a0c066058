/*
 * Turns a web view download request into a yes/no dialog on the main activity. Only the download
 * URL reaches the confirm listener; the user agent, content disposition, MIME type and length are
 * not passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

public final class DownloadStartListener implements DownloadListener {

    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength) {
        // The dialog shows at once, and nothing more happens until the user picks a button.
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.ic_dialog_info)
                .setTitle(R.string.download_prompt)
                .setMessage(R.string.download_msg)
                .setPositiveButton(R.string.download_yes, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.download_no, new DownloadCancelListener(this)).show();
    }

}
