package com.microsoft.clarity.oj;

/** Array checks, each null-safe. */
public class b {

    /** Whether the bytes hold anything. */
    public static boolean q0(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }
}
