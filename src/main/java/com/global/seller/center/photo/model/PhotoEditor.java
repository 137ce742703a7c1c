/*
 * Holds the editing state of one image identified by a URI: crop, rotation angle, matrix, drawn
 * components and executed commands. The edited bitmap moves between the editor and a shared
 * LruResourceCache. putToCache hands the bitmap to the cache and clears the field, and getBitmap
 * takes it back out with remove, so only one side holds it at a time. Only setCurrentBitmap
 * changes the recorded width and height.
 */
package com.global.seller.center.photo.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.photo.cache.LruResourceCache;
import com.global.seller.center.photo.command.CommandStack;
import com.global.seller.center.photo.widget.drawcomponent.ComponentDrawable;

public class PhotoEditor {
    /**
     * Sentinel for width and height before any bitmap is set, or after a null one is set.
     */
    public final static int ORIGINAL_SIZE = -1;

    /**
     * 媒体的Uri
     */
    public final Uri inputUri;

    /**
     * 此位图的原始大小
     */
    private int mBitmapWidth = ORIGINAL_SIZE;
    private int mBitmapHeight = ORIGINAL_SIZE;

    /**
     * 当前位图（已编辑）
     */
    private Bitmap mCurrentBitmap;
    private final com.microsoft.clarity.tm.a mCacheKey;

    /**
     * 应用于图片上的组件（经过编辑）
     */
    public final ComponentDrawable componentDrawable = new ComponentDrawable();

    /**
     * 在此图片上运行的命令（已执行）
     */
    public final CommandStack commandStack = new CommandStack();
    public float angle;
    public Matrix matrix;
    public RectF cropRect;

    /**
     * Counts as edited if a crop exists, the angle is nonzero, or any component was added; matrix
     * and commandStack are not checked.
     */
    public boolean isEdited() {
        return cropRect != null || angle != 0 || !componentDrawable.isEmpty();
    }

    @NonNull
    private final LruResourceCache mCache;

    public PhotoEditor(@NonNull LruResourceCache cache, String path) {
        this(cache, new Uri.Builder().scheme("file").path(path).build());
    }

    public PhotoEditor(@NonNull LruResourceCache cache, Uri uri) {
        mCache = cache;
        inputUri = uri;
        mCacheKey = new com.microsoft.clarity.tm.a(inputUri.toString());
    }

    public int getBitmapHeight() {
        return mBitmapHeight;
    }

    public int getBitmapWidth() {
        return mBitmapWidth;
    }

    public Bitmap getCurrentBitmap() {
        return mCurrentBitmap;
    }

    @Nullable
    public Bitmap getBitmap() {
        if (mCurrentBitmap != null) {
            return mCurrentBitmap;
        }
        mCurrentBitmap = getCacheBitmap();
        return mCurrentBitmap;
    }

    /**
     * 取得缓存中的BitMap
     *
     * @return 位图
     */
    public Bitmap getCacheBitmap() {
        // Uses remove rather than a lookup, so a second call returns null until putToCache stores
        // the bitmap again.
        BitmapResource resource = (BitmapResource) mCache.remove(mCacheKey);
        if (resource != null) {
            return resource.get();
        } else {
            return null;
        }
    }

    /**
     * 将图放入缓存
     */
    public void putToCache() {
        if (mCurrentBitmap != null) {
            mCache.put(mCacheKey, BitmapResource.obtain(mCurrentBitmap));
            mCurrentBitmap = null;
        }
    }

    /**
     * A null bitmap resets both sizes to ORIGINAL_SIZE. putToCache leaves the sizes as they were,
     * so they stay valid while the bitmap sits in the cache.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        mCurrentBitmap = bitmap;
        if (bitmap != null) {
            mBitmapWidth = bitmap.getWidth();
            mBitmapHeight = bitmap.getHeight();
        } else {
            mBitmapHeight = mBitmapWidth = ORIGINAL_SIZE;
        }
    }
}
