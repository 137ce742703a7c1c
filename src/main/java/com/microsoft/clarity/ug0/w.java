package com.microsoft.clarity.ug0;

/** Builds the media engine's GL device. */
public class w {
    private int version = a();

    /** the GL ES version the device asks for by default */
    public static int a() {
        return 3;
    }

    /** the GL ES version */
    public w e(int version) {
        this.version = version;
        return this;
    }

    /** build */
    public v b() {
        return new v(version);
    }
}
