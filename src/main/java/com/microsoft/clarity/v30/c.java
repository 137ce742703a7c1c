package com.microsoft.clarity.v30;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/** Photos of an order: c(activity, requestCode) opens the camera into a new file; that file's path. */
public class c {

    public static String c(Activity activity, int requestCode) {
        File dir = new File(activity.getExternalCacheDir(), "photo");
        dir.mkdirs();
        File file = new File(dir, "order-" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }
}
