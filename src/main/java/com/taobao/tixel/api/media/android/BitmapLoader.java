package com.taobao.tixel.api.media.android;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.dn0.f;

public interface BitmapLoader {

    /**
     * Returns null when no load can be started for the path.
     */
    @Nullable
    f<Object> loadBitmap(@NonNull String path);

    void releaseBitmap(Object keyHolder);

    Bitmap getBitmap(Object keyHolder);
}
