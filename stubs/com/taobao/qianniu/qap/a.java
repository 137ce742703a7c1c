package com.taobao.qianniu.qap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QAP runtime's app-wide holder: j() the runtime, i() its image loader, r() its page cache, where a
 * plugin page keeps HTML under a key until it expires.
 */
public class a {
    private static final a INSTANCE = new a();
    private final Cache cache = new Cache();
    private com.taobao.qianniu.qap.adapter.IQAPImgLoaderAdapter imgLoaderAdapter;

    public static a j() {
        return INSTANCE;
    }

    /** The image loader the app gave the runtime: none here, so a page's bar buttons show their text. */
    public com.taobao.qianniu.qap.adapter.IQAPImgLoaderAdapter i() {
        return imgLoaderAdapter;
    }

    public Cache r() {
        return cache;
    }

    public static class Cache {
        private final Map<String, String> values = new HashMap<>();
        private final Map<String, Long> expiries = new HashMap<>();

        /** Keeps the value for expireMillis from now (0 or less: until replaced). */
        public synchronized void putCache(String key, String value, long expireMillis) {
            values.put(key, value);
            expiries.put(key, expireMillis > 0 ? System.currentTimeMillis() + expireMillis : Long.MAX_VALUE);
        }

        public synchronized String getCache(String key) {
            Long expiry = expiries.get(key);
            return expiry != null && expiry > System.currentTimeMillis() ? values.get(key) : null;
        }
    }
}
