package com.taobao.qianniu.qap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QAP runtime's app-wide holder: j() the runtime, r() its page cache, where a
 * plugin page keeps HTML under a key until it expires.
 */
public class a {
    private static final a INSTANCE = new a();
    private final Cache cache = new Cache();

    public static a j() {
        return INSTANCE;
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
