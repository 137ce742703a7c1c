package com.microsoft.clarity.oj;

import android.os.Environment;

/** Storage checks. */
public class h {

    /** True when external storage is mounted and writable. */
    public static boolean q() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
