package com.zalnotra.android.lottie.memcache;

import android.util.LruCache;

import com.zalnotra.android.lottie.ILazLottieMemCache;
import com.zalnotra.android.lottie.LazLottieDataEntity;

/**
 * The default memory cache: least recently used animations go first once the entries' sizes
 * (in KB) pass an eighth of the memory the app may use.
 */
public class LazLottieMemCacheImpl implements ILazLottieMemCache {

    private LruCache<String, LazLottieDataEntity> cache;

    @Override
    public void build() {
        int maxKB = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, LazLottieDataEntity>(maxKB) {
            @Override
            protected int sizeOf(String key, LazLottieDataEntity value) {
                return value.getEntitySizeKB();
            }
        };
    }

    @Override
    public LazLottieDataEntity get(String url) {
        return cache == null || url == null ? null : cache.get(url);
    }

    @Override
    public void put(String url, LazLottieDataEntity entity) {
        if (cache != null && url != null && entity != null) {
            cache.put(url, entity);
        }
    }
}
