package com.microsoft.clarity.ug0;

import android.view.Surface;

/** An output of the GL device on a surface; it counts the frames shown. */
public class e0 {
    public final Surface surface;
    int presented;

    e0(Surface surface) {
        this.surface = surface;
    }

    public void close() {
    }
}
