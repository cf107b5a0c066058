package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2830256.view.WeShopEvaluationView;

/**
 * Uploads the photo at one list position and records its state in that entry's progress and failed fields.
 */
public final class PhotoUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    int position = 0;
    private PhotoUploadResult photoResult = null;

    public PhotoUploadTask(WeShopEvaluationView view, int position) {
        this.view = view;
        this.position = position;
        // Both fields are cleared before the upload starts so the row redraws in its starting
        // state.
        WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).failed = 0;
        WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] params) {
        return uploadPhoto();
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        PhotoUploadResult photoUploadResult = (PhotoUploadResult) result;
        // A failed upload has no result (uploadPhoto posted its failure state); one the host refused
        // is marked failed too. Neither joins getUploadResults(view).
        if (photoUploadResult == null || !photoUploadResult.status.success) {
            new PhotoUploadFailRunnable(this).run();
            return;
        }
        WeShopEvaluationView.getUploadResults(this.view).add(photoUploadResult);
        // Set to 100 once an upload has returned its result.
        WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).progress = 100;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    private PhotoUploadResult uploadPhoto() {
        byte[] jpeg = null;
        try {
            // Only entries with local == 1 are decoded from file and encoded; any other entry uploads
            // with a null byte array.
            if (WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).local == 1) {
                jpeg = AppUtil.toJpeg(BitmapFactory.decodeFile(WeShopEvaluationView.getPhotoPath(this.view, WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).key)), false);
            }
            this.photoResult = new PhotoUploadResult(HttpClient.upload(WeShopEvaluationView.getActivity(this.view), "http://www.picserver.example/api/PicUpload." + ApiConstants.pageExtension, "itemId=0&picType=2" + ApiConstants.getCommonParams(WeShopEvaluationView.getActivity(this.view)), new UploadFile[]{new UploadFile("Camera.jpg", jpeg, WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position).key + "", "image/jpeg")}, WeShopEvaluationView.getHandler(this.view), WeShopEvaluationView.getAdapter(this.view), WeShopEvaluationView.getAdapter(this.view).getPhoto(this.position)));
        } catch (Exception e) {
            e.printStackTrace();
            // This method runs off the main thread, so the failure state is posted to getHandler(view).
            WeShopEvaluationView.getHandler(this.view).post(new PhotoUploadFailRunnable(this));
        }
        return this.photoResult;
    }
}
