package com.microsoft.clarity.ug0;

import com.microsoft.clarity.mg0.o0;

/** A render pipeline on a command queue of the GL device. */
public class c {
    private final d queue;
    private final v device;

    public c(d queue, v device) {
        this.queue = queue;
        this.device = device;
    }

    /** an output in the pixel format */
    public b j(o0 format) {
        return new b(format);
    }
}
