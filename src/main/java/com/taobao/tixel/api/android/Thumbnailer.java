package com.taobao.tixel.api.android;

import android.graphics.Bitmap;

import com.microsoft.clarity.dn0.f;
import com.microsoft.clarity.oh0.a;

/**
 * Produces a bitmap for the given description, wrapped in an f result.
 */
public interface Thumbnailer {

    f<Bitmap> requestThumbnail(a description);
}
