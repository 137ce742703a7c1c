package com.zalnotra.android.provider.login;

/**
 * A typed key-value store of the signed-in user's data; a put returns the store's result code.
 */
public interface ISecurityComponet {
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

    boolean enableMemoryCache();
}
