package com.global.seller.center.middleware.core.utils;

import java.io.File;

/** File helpers of the app. */
public class FileTools {

    /** Deletes the app's cache files off the main thread, then runs done on the main thread. */
    public static void clearCache(final Runnable done) {
        final android.content.Context context = com.microsoft.clarity.cj.a.d();
        new Thread(() -> {
            delete(context.getCacheDir());
            delete(context.getExternalCacheDir());
            if (done != null) {
                com.microsoft.clarity.cj.a.x(done);
            }
        }).start();
    }

    /** Writes the bitmap to the path as "png" or else JPEG at the quality; null when it can't be written. */
    public static File saveBitmap(String path, android.graphics.Bitmap bitmap, String format, int quality) {
        File file = new File(path);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress("png".equals(format) ? android.graphics.Bitmap.CompressFormat.PNG
                    : android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
                file.delete();
            }
        }
    }
}
