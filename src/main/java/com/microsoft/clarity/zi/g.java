package com.microsoft.clarity.zi;

import android.Manifest;

/**
 * Permission groups: c() reading and writing pictures in storage, b() the camera.
 */
public class g {

    public static String[] c() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] b() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
