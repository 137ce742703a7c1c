package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

/** Stand-in for the Phenix step that changes a loaded bitmap. */
public interface BitmapProcessor {

    Bitmap process(String key, BitmapSupplier supplier, Bitmap bitmap);

    /** Names the step in the cache key of its result. */
    String getId();

    /** Gives bitmaps to draw into. */
    interface BitmapSupplier {
        Bitmap get(int width, int height, Bitmap.Config config);
    }
}
