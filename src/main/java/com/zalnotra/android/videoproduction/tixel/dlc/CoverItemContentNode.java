/*
 * An item node whose cache is a bitmap. Loading asks the catalog's service for a bitmap from the
 * metadata's path at three times its index. The result is kept through a soft reference and
 * reported through onCacheLoadResult.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.graphics.Bitmap;

import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentMetadata;
import com.zalnotra.android.videoproduction.tixel.dlc.data.CoverContentMetadata;
import com.microsoft.clarity.gn0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

public class CoverItemContentNode extends ItemContentNode {
    private SoftReference<Bitmap> bmp;
    public CoverItemContentNode(DownloadableContentCatalog catalog, int type, ContentMetadata metadata) {
        super(catalog, type, metadata);
    }


    @Override
    public Disposable doLoadCache() {
        // The metadata must be a CoverContentMetadata or the casts throw. For example, index 4
        // requests position 12 of the path. The fetch is subscribed on the io scheduler.
        Disposable job =
                catalog.getService().getBitmapRef(
                        ((CoverContentMetadata)metadata).path,
                        ((CoverContentMetadata)metadata).index * 3
                        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(a.c())
                .subscribe(new Consumer<SoftReference<Bitmap>>() {
            @Override
            public void accept(SoftReference<Bitmap> bmpRef) throws Exception {
                CoverItemContentNode.this.bmp = bmpRef;
                // On success the catalog is notified twice: here, after the bitmap is stored, and
                // again inside onCacheLoadResult.
                catalog.onNodeChanged(CoverItemContentNode.this);
                onCacheLoadResult(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                onCacheLoadResult(false);
            }
        });
        return job;
    }

    public Bitmap getBitmap() {
        // Returns null before any load succeeds and after the garbage collector clears the soft
        // reference, so callers must handle null.
        if (bmp == null || bmp.get() == null) {
            return null;
        } else {
            return bmp.get();
        }
    }
}
