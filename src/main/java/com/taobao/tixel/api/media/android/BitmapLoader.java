/*
 * Loads a bitmap from a path as a Single of an opaque object, or returns null; bitmaps are fetched
 * and released by holder object.
 */
package com.taobao.tixel.api.media.android;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

public interface BitmapLoader {

    @Nullable
    Single<Object> loadBitmap(@NonNull String path);

    void releaseBitmap(Object keyHolder);

    Bitmap getBitmap(Object keyHolder);
}
