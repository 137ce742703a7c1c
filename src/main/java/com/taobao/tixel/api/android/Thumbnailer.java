/*
 * Asynchronously produces a thumbnail bitmap for a description, delivered as an RxJava Single.
 */
package com.taobao.tixel.api.android;

import android.graphics.Bitmap;

import io.reactivex.Single;
import com.microsoft.clarity.oh0.a;

public interface Thumbnailer {

    Single<Bitmap> requestThumbnail(a description);
}
