/*
 * Opens the file list activity from the action view's host activity with the isExtends flag. It
 * waits for a result under request code 3, so the chosen file can be told apart from other
 * results.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.FileListActivity;
import cn.zhui.client2830256.view.ActionView;

public final class FileChooserListener implements View.OnClickListener {
    private ActionView actionView;

    public FileChooserListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.hostActivity(actionView).startActivityForResult(intent, 3);
    }
}
