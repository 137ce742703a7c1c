package com.microsoft.clarity.mg0;

import android.graphics.PixelFormat;

/** A pixel format of an image output. */
public class o0 {
    public final int format;

    public o0(int format) {
        this.format = format;
    }

    /** RGBA, 8 bits a channel */
    public static o0 a() {
        return new o0(PixelFormat.RGBA_8888);
    }
}
