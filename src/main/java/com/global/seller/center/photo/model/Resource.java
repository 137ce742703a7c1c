package com.global.seller.center.photo.model;

import androidx.annotation.NonNull;

/** A cached resource (a photo's bitmap) with its size in bytes; the cache recycles it when it is dropped. */
public interface Resource<Z> {
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
