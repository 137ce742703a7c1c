/*
 * Wraps a non-null Bitmap as a Resource so a resource cache can store it, report its byte size and
 * release it. getSize measures the live bitmap on each call. Because recycle frees the wrapped
 * bitmap itself, a later getSize throws IllegalStateException. Equality and hashing both delegate
 * to the wrapped bitmap, which keeps the two consistent when wrappers are used as map keys or
 * values.
 */
package com.global.seller.center.photo.model;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

/**
 * {@link Resource}实现的包装{@link android.graphics.Bitmap}对象
 */
public class BitmapResource implements Resource<Bitmap> {

    /**
     * 包装的位图
     */
    private final Bitmap bitmap;

    /**
     * 构造位图资源
     *
     * @param bitmap 源
     * @throws java.lang.NullPointerException if bitmap is null
     */
    @SuppressLint("RestrictedApi")
    public BitmapResource(@NonNull Bitmap bitmap) {
        this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    }


    /**
     * Reports the memory held by the bitmap, and throws for a recycled bitmap rather than return a
     * size. The fallback multiplies height by row bytes: a 100x50 ARGB_8888 bitmap has 400 row
     * bytes, giving 20000.
     */
    private int getBitmapByteSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(
                    "Cannot obtain size for recycled Bitmap: "
                            + bitmap
                            + "["
                            + bitmap.getWidth()
                            + "x"
                            + bitmap.getHeight()
                            + "] "
                            + bitmap.getConfig());
        }
        // Fall back to height * row bytes if getAllocationByteCount throws an NPE.
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BitmapResource) {
            BitmapResource resource = (BitmapResource) o;

            return bitmap.equals(resource.bitmap);
        }

        return false;

    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    /**
     * Null-tolerant factory: a null bitmap gives a null resource instead of the constructor's
     * NullPointerException.
     */
    @Nullable
    public static BitmapResource obtain(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapResource(bitmap);
        }
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public int getSize() {
        return getBitmapByteSize(bitmap);
    }

    @Override
    public int hashCode() {
        return bitmap.hashCode();
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
