/*
 * Starts the camera app so that its photo is written to a fixed file in the app's external files
 * folder. When external storage is not mounted, it shows a dialog instead. Otherwise it makes sure
 * the file and its folders exist and passes the file's URI to the capture intent as the output
 * location.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener {
    private ActionView actionView;

    public CameraCaptureListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        String state = Environment.getExternalStorageState();
        
        // Any state but mounted shows the storage message with that state appended.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            new AlertDialog.Builder(ActionView.hostActivity(actionView))
                    .setMessage(ActionView.hostActivity(actionView).getString(R.string.storage_unavailable) + state)
                    .setCancelable(true).create().show();
        } else {
            // The path is fixed, so every capture overwrites the same camera.jpg under the
            // package's Android/data files folder.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + ActionView.hostActivity(actionView).getPackageName()
                    + "/files/camera.jpg";
            File file = new File(path);
            
            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                // A failure to create the file is only logged. The capture is still launched with
                // the same URI.
                ApiClient.logError("AppDebug", "Could not create file.", e);
            }
            
            ApiClient.log("AppDebug", path);
            
            Uri uri = Uri.fromFile(file);
            
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            
            // Request code 1 marks this result when it comes back to the host activity.
            ActionView.hostActivity(actionView).startActivityForResult(intent, 1);
        }
    }

}
