package com.microsoft.clarity.uf0;

import android.util.Log;

/**
 * The live SDK's log: c writes a line under its tag.
 */
public class i {

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
