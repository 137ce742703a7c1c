/*
 * Wraps a value with the elapsedRealtime of its last write and an optional lifetime, so reads
 * return null once the value is older than that lifetime. elapsedRealtime counts from boot and
 * keeps running in deep sleep, so wall-clock changes do not affect expiry.
 */
package com.global.seller.center.middleware.storage.cache.lrucache;

import android.os.SystemClock;

import java.io.Serializable;

public class ExpireCacheItem<V> implements Serializable {
    private V value;

    // 将开机后经过的时间值，在该对象创建后总会去主动赋值一次。
    private long lastModifyTime;

    // 表示该元素有效的时间，缺省为-1，表示无论过多久都有效。若该值为一个有效数值，表示expireTime ms以内有效。
    private long expireTime;

    public ExpireCacheItem(V value) {
        this.value = value;
        // 注意使用的是这个时间
        lastModifyTime = SystemClock.elapsedRealtime();
        expireTime = -1;
    }

    public ExpireCacheItem(V value, long expireTime) {
        this.value = value;
        lastModifyTime = SystemClock.elapsedRealtime();
        this.expireTime = expireTime;
    }

    public V getValue() {
        if (expireTime <= 0) {
            return value;
        } else {
            // The comparison is strictly greater: with expireTime 5000 and a write at 10000, a
            // read at 15000 still returns the value and one at 15001 returns null.
            if ((SystemClock.elapsedRealtime() - lastModifyTime) > expireTime) {
                return null;
            }
        }

        return value;
    }

    /**
     * Resets the age but keeps the stored expireTime.
     */
    public V setValue(V value) {
        V ret = this.value;
        this.value = value;
        lastModifyTime = SystemClock.elapsedRealtime();
        return ret;
    }

    public V setValue(V value, long expireTime) {
        V ret = this.value;
        this.value = value;
        this.expireTime = expireTime;
        lastModifyTime = SystemClock.elapsedRealtime();
        return ret;
    }

    /**
     * maxAge时间内有效
     */
    public V getValue(long maxAge) {
        // Uses maxAge in place of the stored expireTime; zero or less means no limit.
        if (maxAge <= 0) {
            return value;
        } else {
            if ((SystemClock.elapsedRealtime() - lastModifyTime) > maxAge) {
                return null;
            }
        }

        return value;
    }
}
