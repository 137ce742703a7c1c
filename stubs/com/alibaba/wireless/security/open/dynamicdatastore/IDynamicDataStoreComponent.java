package com.alibaba.wireless.security.open.dynamicdatastore;

/**
 * Stand-in for the security SDK's key-value store of strings. The flag argument (storage
 * options) has no effect here.
 */
public interface IDynamicDataStoreComponent {
    boolean putStringDDpEx(String key, String value, int flag);

    String getStringDDpEx(String key, int flag);

    void removeStringDDpEx(String key, int flag);
}
