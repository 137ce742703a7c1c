package com.taobao.wireless.security.sdk.dynamicdatastore;

/**
 * Stand-in for the older security SDK's typed key-value store. A put returns 1 when written,
 * 0 when not.
 */
public interface IDynamicDataStoreComponent {
    boolean getBoolean(String key);

    int getInt(String key);

    long getLong(String key);

    String getString(String key);

    int putBoolean(String key, boolean value);

    int putInt(String key, int value);

    int putLong(String key, long value);

    int putString(String key, String value);

    void removeBoolean(String key);

    void removeInt(String key);

    void removeLong(String key);

    void removeString(String key);
}
