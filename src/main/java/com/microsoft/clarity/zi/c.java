package com.microsoft.clarity.zi;

import android.util.Base64;

/** Byte encodings. */
public class c {

    /** The bytes in Base64, on one line. */
    public static byte[] f(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }

    /** Base64 bytes decoded. */
    public static byte[] b(byte[] bytes) {
        return Base64.decode(bytes, Base64.DEFAULT);
    }
}
