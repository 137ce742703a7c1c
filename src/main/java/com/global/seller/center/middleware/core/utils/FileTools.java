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
