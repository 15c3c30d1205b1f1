package com.bratanix.android.nakedfit.infraestructure.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;

/**
 * Task that decodes an image file into a Bitmap and hands it to the callback.
 */

public class PhotoDecodeTask extends AsyncTask<String,Integer,Integer> {

    /* Callback */
    private IPhotoDecodeTaskCallback mPhotoDecodeTaskListener;

    public interface IPhotoDecodeTaskCallback {
        void onPhotoDecodeTaskSuccess(Bitmap result);
    }

    /**
     * Initialises the class.
     * @param photoDecodeTaskListener receives the decoded bitmap
     */
    public PhotoDecodeTask(IPhotoDecodeTaskCallback photoDecodeTaskListener) {
        mPhotoDecodeTaskListener = photoDecodeTaskListener;
    }

    @Override
    protected Integer doInBackground(String... imagePathString) {
        // Only the first path is read.
        String imagePath = imagePathString[0];
        // If the path is empty or the file does not exist, the callback never fires.
        if (!imagePath.isEmpty()){
            File imgFile = new File(imagePath);
            if(imgFile.exists()){
                // BitmapFactory returns null for files it cannot decode, so the listener may
                // receive null.
                Bitmap bitmapImage = BitmapFactory.decodeFile(imagePath);
                // This runs on the worker thread, so listeners must move UI work to the main
                // thread themselves.
                mPhotoDecodeTaskListener.onPhotoDecodeTaskSuccess(bitmapImage);
            }
        }
        // The result is always 0; the bitmap is delivered only through the callback.
        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }
}
