package com.microsoft.clarity.xm;

/** The payload of a thumbnail whose selection changed. */
public class b {
    public final boolean a;

    public b(boolean selected) {
        this.a = selected;
    }
}
