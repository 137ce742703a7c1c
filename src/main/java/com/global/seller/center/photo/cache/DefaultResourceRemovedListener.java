package com.global.seller.center.photo.cache;

import com.global.seller.center.photo.model.Resource;

/** Recycles a resource the cache drops. */
public class DefaultResourceRemovedListener implements LruResourceCache.ResourceRemovedListener {
    @Override
    public void onResourceRemoved(Resource<?> removed) {
        removed.recycle();
    }
}
