package com.global.seller.center.photo.cache;

import android.content.ComponentCallbacks2;
import android.content.Context;

import com.global.seller.center.photo.model.Resource;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editor's bitmap cache: least recently used resources are dropped (and handed to the removed
 * listener) once their sizes pass the limit.
 */
public class LruResourceCache {

    public interface ResourceRemovedListener {
        void onResourceRemoved(Resource<?> removed);
    }

    private final LinkedHashMap<Object, Resource<?>> entries = new LinkedHashMap<>(16, 0.75f, true);
    private final long maxSize;
    private long currentSize;
    private ResourceRemovedListener listener;

    public LruResourceCache(Context context) {
        this(new MemorySizeCalculator.Builder(context).build().getCacheSize());
    }

    public LruResourceCache(Context context, float sizeMultiplier) {
        this(new MemorySizeCalculator.Builder(context).setSizeMultiplier(sizeMultiplier).build().getCacheSize());
    }

    public LruResourceCache(long cacheSizeBytes) {
        this.maxSize = cacheSizeBytes;
    }

    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    public synchronized Resource<?> put(Object key, Resource<?> resource) {
        if (resource == null) {
            return null;
        }
        Resource<?> old = entries.put(key, resource);
        currentSize += resource.getSize();
        if (old != null && old != resource) {
            currentSize -= old.getSize();
            if (listener != null) {
                listener.onResourceRemoved(old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public synchronized Resource<?> remove(Object key) {
        Resource<?> resource = entries.remove(key);
        if (resource != null) {
            currentSize -= resource.getSize();
        }
        return resource;
    }

    public void clearMemory() {
        trimToSize(0);
    }

    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimToSize(maxSize / 2);
        }
    }

    private synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Resource<?>>> it = entries.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Resource<?> resource = it.next().getValue();
            it.remove();
            currentSize -= resource.getSize();
            if (listener != null) {
                listener.onResourceRemoved(resource);
            }
        }
    }
}
