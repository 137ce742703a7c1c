package com.global.seller.center.middleware.kit.utils;

import android.os.Environment;

import java.io.File;

/** Where saved images go: the shared Pictures folder. */
public class FileCacheUtils {

    public static File getSaveDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }
}
