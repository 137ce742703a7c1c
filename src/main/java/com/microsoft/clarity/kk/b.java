package com.microsoft.clarity.kk;

import com.global.seller.center.middleware.storage.cache.lrucache.ExpireCacheItem;
import com.microsoft.clarity.ik.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** The memory level: the last `size` entries used, each until its time runs out. */
public class b<K, V> implements a.Store<K, V> {
    private final Map<K, ExpireCacheItem<V>> map;

    public b(final int size) {
        map = new LinkedHashMap<K, ExpireCacheItem<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, ExpireCacheItem<V>> eldest) {
                return size() > size;
            }
        };
    }

    @Override
    public synchronized V b(K key) {
        ExpireCacheItem<V> item = map.get(key);
        return item == null ? null : item.getValue();
    }

    @Override
    public synchronized void d(K key, V value, int time) {
        map.put(key, new ExpireCacheItem<>(value, time));
    }
}
