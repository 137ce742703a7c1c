package com.global.seller.center.photo.editor;

import android.graphics.Bitmap;

/** The preview bitmap the revamped editor's filter strip shows; while none is set, each thumbnail loads the input image. */
public final class BitmapCache {
    public static Bitmap previewBitmap;
}
