package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.mimetype.a_2;

/** Stand-in for the Pexode image decoder: decoding is Android's BitmapFactory, which reads these types. */
public class Pexode {

    /** The byte pool for decoding; BitmapFactory manages its own memory. */
    public static void y(Object bytesPool) {
    }

    public static void v(Context context) {
    }

    /** Whether images of the type can be decoded. */
    public static boolean a(a_2 mimeType) {
        return mimeType != null && mimeType.decodable;
    }
}
