/*
 * Ties an LRU resource cache to an Android lifecycle and to system memory callbacks. register
 * makes the cache an observer of the owner's lifecycle and, on its first call only, registers a
 * ComponentCallbacks2 wrapper with the given context. On ON_DESTROY the cache clears its memory,
 * stops observing that lifecycle and unregisters the wrapper. Between those points, low-memory and
 * trim-memory events from the system reach the cache through the wrapper.
 */
package com.global.seller.center.photo.cache;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * A lru memory cache that can be connected to a {@link androidx.lifecycle.Lifecycle}.
 */
public class LifecycleLruResourceCache extends LruResourceCache implements LifecycleEventObserver {

    /**
     * Non-null from the first register until the ON_DESTROY that unregisters it, and it doubles as
     * the guard against registering the callbacks twice.
     */
    public ComponentCallbacksWrapper componentCallbacks;
    public Context context;

    public LifecycleLruResourceCache(Context context) {
        super(context);
    }

    public LifecycleLruResourceCache(Context context, float sizeMultiplier) {
        super(context, sizeMultiplier);
    }

    public LifecycleLruResourceCache(long cacheSizeBytes) {
        super(cacheSizeBytes);
    }

    /**
     * 关联Lifecycle和资源缓存
     *
     * @param lifecycleOwner Lifecycle实现者
     * @param context        组件上下文
     */
    public void register(LifecycleOwner lifecycleOwner, Context context) {
        // Every call adds a lifecycle observer, but the callbacks are registered only once; a
        // later call with another context keeps the first one.
        lifecycleOwner.getLifecycle().addObserver(this);
        if (componentCallbacks == null) {
            this.context = context;
            componentCallbacks = new ComponentCallbacksWrapper(this);
            context.registerComponentCallbacks(componentCallbacks);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Any observed owner's ON_DESTROY clears memory. The first one also unregisters the
        // callbacks, after which a new register call can register them again.
        if (event == Lifecycle.Event.ON_DESTROY) {
            clearMemory();
            source.getLifecycle().removeObserver(this);
            if (context != null && componentCallbacks != null) {
                context.unregisterComponentCallbacks(componentCallbacks);
                componentCallbacks = null;
                context = null;
            }
        }
    }

    public static class ComponentCallbacksWrapper implements ComponentCallbacks2 {

        /**
         * Held weakly so the system's reference to the registered callbacks does not keep the
         * cache alive; events that arrive after the cache is collected are ignored.
         */
        public final WeakReference<LruResourceCache> cacheRef;

        public ComponentCallbacksWrapper(LruResourceCache lruResourceCache) {
            this.cacheRef = new WeakReference<>(lruResourceCache);
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
            LruResourceCache resourceCache = cacheRef.get();
            if (resourceCache != null) {
                resourceCache.clearMemory();
            }
        }

        @Override
        public void onTrimMemory(int level) {
            LruResourceCache resourceCache = cacheRef.get();
            if (resourceCache != null) {
                resourceCache.trimMemory(level);
            }
        }
    }
}
