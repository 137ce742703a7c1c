package com.microsoft.clarity.oj;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Image files: f() is the shared pictures folder that saved images go to; h saves a bitmap. */
public class e {

    public static File f() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /**
     * Saves the bitmap as a JPEG named by the time with the suffix, in the folder, scaled down to fit
     * maxSize px on its longer side (-1: as it is); gives the file's path, or null when it can't be written.
     */
    public static String h(Bitmap bitmap, String dir, String suffix, int maxSize, int quality) {
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSize / longer, bitmap.getHeight() * maxSize / longer, true);
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
