/*
 * Holds one loaded Lottie animation: its composition, the bitmaps from a zip keyed by file name,
 * and an estimated size in KB. getEntitySizeKB combines the JSON size with the memory used by the
 * bitmaps.
 */
package com.zalnotra.android.lottie;

import android.graphics.Bitmap;

import com.zalnotra.android.lottie.util.LazLottieUtil;
import com.airbnb.lottie.LottieComposition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LazLottieDataEntity {

    private Map<String, Bitmap> images = new HashMap<>();

    private LottieComposition composition;

    // default json size is 10k
    private int jsonSizeKB = 10;

    public LazLottieDataEntity() {

    }

    public LazLottieDataEntity(LottieComposition composition) {
        this.composition = composition;
    }

    public void addBitmap(String fileName, Bitmap bitmap) {
        images.put(fileName, bitmap);
    }

    public boolean isBitmapValid() {
        return !LazLottieUtil.isEmpty(images);
    }

    public void setJsonSizeKB(int kBytes) {
        this.jsonSizeKB = kBytes;
    }

    private int getBitmapSize(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fallback estimate of the bitmap's memory as rows times bytes per row.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    public int getEntitySizeKB() {
        if (LazLottieUtil.isEmpty(images)) {
            // With no images the size is the JSON size alone; otherwise bitmap bytes are rounded
            // up, e.g. 5000 bytes with jsonSizeKB 10 gives 10 + (5000 / 1024 + 1) = 15.
            return jsonSizeKB;
        }
        int totalByteCount = 0;
        Iterator<Map.Entry<String, Bitmap>> iterator = images.entrySet().iterator();
        while (iterator.hasNext()) {
            Bitmap bitmap = iterator.next().getValue();
            totalByteCount += getBitmapSize(bitmap);
        }
        return jsonSizeKB + (totalByteCount / 1024 + 1);
    }

    public Bitmap getBitmap(String name) {
        return images.get(name);
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
    }
}
