package com.microsoft.clarity.oj;

import android.os.Environment;

import java.io.File;

/** Image files: f() is the shared pictures folder that saved images go to. */
public class e {

    public static File f() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }
}
