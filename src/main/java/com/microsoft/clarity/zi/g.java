package com.microsoft.clarity.zi;

import android.Manifest;

/**
 * Permission groups: c() reading and writing pictures in storage, b() the camera, d() the camera
 * with storage for the pictures it takes.
 */
public class g {

    public static String[] c() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] b() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] d() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
