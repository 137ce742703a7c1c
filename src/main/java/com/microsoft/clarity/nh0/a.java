package com.microsoft.clarity.nh0;

import android.view.Surface;

/** Display rotations. */
public class a {
    /** a Surface.ROTATION_* value in degrees */
    public static int a(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
