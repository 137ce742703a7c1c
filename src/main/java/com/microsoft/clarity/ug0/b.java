package com.microsoft.clarity.ug0;

import com.microsoft.clarity.mg0.o0;

/** An output of a render pipeline, in its pixel format. */
public class b {
    public final o0 format;

    b(o0 format) {
        this.format = format;
    }
}
