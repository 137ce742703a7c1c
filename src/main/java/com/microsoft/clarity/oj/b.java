package com.microsoft.clarity.oj;

/**
 * Byte helpers: q0(bytes) tells whether there are any.
 */
public class b {

    public static boolean q0(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }
}
