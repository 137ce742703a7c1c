package com.microsoft.clarity.ug0;

/** A blend state of the GL device. */
public class h0 {
    /** drawing replaces what is there */
    public static final h0 a = new h0();
}
