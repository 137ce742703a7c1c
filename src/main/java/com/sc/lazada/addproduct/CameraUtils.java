package com.sc.lazada.addproduct;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the system camera so that it writes the photo to a given file; the caller reads that file
 * when the request code comes back.
 */
public class CameraUtils {

    public static void takePicture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Starts the camera on a new file in the app's cache and returns that file's path. */
    public static String capturePhoto(Activity activity, int requestCode) {
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        takePicture(activity, file, requestCode);
        return file.getAbsolutePath();
    }
}
