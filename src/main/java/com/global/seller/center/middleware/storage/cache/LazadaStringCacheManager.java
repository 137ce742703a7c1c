/*
 * Caches values by string key in two tiers: a_6, read and written on the caller's thread, and b,
 * read and written in Runnables handed to d.e().j. The getWith methods check a_6 first. On a miss
 * they return null at once, and any value later found in b is copied into a_6 and delivered
 * through a callback posted to the main looper. putValue writes a_6 right away and b in a queued
 * task. Each tier is used only while its size field, a_7 or b_4, is positive.
 */
package com.global.seller.center.middleware.storage.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.microsoft.clarity.ik.a;
import com.microsoft.clarity.kk.b;
import com.microsoft.clarity.pk.d;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * describe: String类型缓存
 */
public class LazadaStringCacheManager extends a<String, Object> {

    public static final String TAG = "LazadaStringCacheManager";

    public static final int MEMORY_CACHE_SIZE = 64;
    public static final int DISK_CACHE_SIZE = 104857600;
    public static final int DISK_CACHE_VERSION = 202;

    /**
     * The holder class is initialized on the first getInstance call, and the JVM initializes a
     * class only once, so INSTANCE is created lazily and only once across threads.
     */
    public static class InstanceHolder {
        public static final LazadaStringCacheManager INSTANCE = new LazadaStringCacheManager();

        public static LazadaStringCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static LazadaStringCacheManager getInstance() {
        return LazadaStringCacheManager.InstanceHolder.getInstance();
    }

    /**
     * Values read from b reach callbacks through this handler, on the main thread; an a_6 hit
     * calls the callback directly on the caller's thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Several b reads may hold the read lock together; the write lock in putValue excludes them
     * and other writes.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public LazadaStringCacheManager() {
        super(new b<>(MEMORY_CACHE_SIZE), Integer.MAX_VALUE, new com.microsoft.clarity.jk.a<>(DISK_CACHE_SIZE, "diskcache", true, DISK_CACHE_VERSION), Integer.MAX_VALUE);
    }

    public interface CacheCallback {
        void onCache(Object response);
    }

    /**
     * Returns non-null only on an a_6 hit, after calling the callback synchronously. Otherwise it
     * returns null, and the callback runs later with the b value, or never when b has nothing.
     */
    public Object getWithCallback(final String key, final CacheCallback callback) {
        if (this.a_6 != null && a_7 > 0) {
            final Object cacheResult = this.a_6.b(key);
            if (cacheResult != null) {
                if (callback != null) {
                    callback.onCache(cacheResult);
                }
                return cacheResult;
            }
        }
        // 内存缓存未命中时异步读取磁盘缓存
        if (this.b != null && b_4 > 0) {
            d.e().j(new Runnable() {
                @Override
                public void run() {
                    SystemClock.elapsedRealtime();
                    Object response = null;
                    lock.readLock().lock();
                    try {
                        response = b.b(key);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    } finally {
                        lock.readLock().unlock();
                    }

                    if (a_6 != null && a_7 > 0) {
                        // If another thread put a value into a_6 during the b read, storeIfAbsent
                        // keeps that value and the callback gets it instead of the b value.
                        response = storeIfAbsent(key, response);
                    }
                    if (response != null) {
                        final Object result = response;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onCache(result);
                                }
                            }
                        });
                    }
                }
            }, "", true);
        }
        return null;
    }

    /**
     * Like getWithCallback, except a String read from b goes through converter.convert before it
     * is stored and delivered. Here the callback is posted only when a_6 is usable, and it is
     * posted even when the result is null.
     */
    public Object getWithConvert(final String key, final CacheCallback callback, final JsonConvert converter) {
        if (this.a_6 != null && a_7 > 0) {
            final Object cacheResult = this.a_6.b(key);
            if (cacheResult != null) {
                if (callback != null) {
                    callback.onCache(cacheResult);
                }
                return cacheResult;
            }
        }
        if (this.b != null && b_4 > 0) {
            d.e().j(new Runnable() {
                @Override
                public void run() {
                    SystemClock.elapsedRealtime();
                    Object response = null;
                    lock.readLock().lock();
                    try {
                        response = b.b(key);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    } finally {
                        lock.readLock().unlock();
                    }

                    if (a_6 != null && a_7 > 0) {
                        if (converter != null && response instanceof String) {
                            final Object result = storeIfAbsent(key, converter.convert((String) response));
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onCache(result);
                                    }
                                }
                            });
                        } else {
                            final Object result = storeIfAbsent(key, response);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onCache(result);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "", true);
        }
        return null;
    }

    /**
     * Never consults b, so a value held only there yields null.
     */
    public Object getCached(final String key) {
        Object response = null;
        if (this.a_6 != null && a_7 > 0) {
            response = this.a_6.b(key);
            if (response != null) {
                return response;
            }
        }
        return response;
    }

    /**
     * The a_6 write is done before this returns, so getCached sees it at once; the b write happens
     * later in the queued task.
     */
    public void putValue(final String key, final Object value) {
        if (this.a_6 != null && a_7 > 0) {
            synchronized (this) {
                this.a_6.d(key, value, a_7);
            }
        }
        if (this.b != null && b_4 > 0) {
            d.e().j(new Runnable() {
                @Override
                public void run() {
                    SystemClock.elapsedRealtime();
                    lock.writeLock().lock();
                    try {
                        b.d(key, value, b_4);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    } finally {
                        lock.writeLock().unlock();
                    }
                }
            }, "", true);
        }
    }

    /**
     * Synchronized on this, like the a_6 write in putValue, so the check and the store cannot
     * interleave with a put. A null value is not stored. Callers check a_6 and a_7 first, since
     * a_6 is dereferenced without a check.
     */
    private synchronized Object storeIfAbsent(String key, Object value) {
        Object current = a_6.b(key);
        if (current != null) {
            return current;
        }
        if (value != null) {
            a_6.d(key, value, a_7);
        }
        return value;
    }
}
