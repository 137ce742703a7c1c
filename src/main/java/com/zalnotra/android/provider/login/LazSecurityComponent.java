/*
 * Wraps the SDK's dynamic data store with a ConcurrentHashMap memory cache. Getters return the
 * cached value if the key is present, and otherwise read through to the store and cache the
 * result. Puts update the cache and then the store, and removes drop the cache entry and then the
 * store entry. One instance is created lazily, and its constructor fetches the store from
 * SecurityGuardManager using LazGlobal.sApplication, so that must be set before the first
 * getInstance call.
 */
package com.zalnotra.android.provider.login;

import android.text.TextUtils;

import com.zalnotra.android.common.LazGlobal;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LazSecurityComponent implements ISecurityComponet {

    private static final String TAG = "LazSecurityComponent";
    /**
     * Holds boxed values of mixed types keyed only by name, so a key must always be read with the
     * same typed getter; a different one fails the cast.
     */
    private Map serurityMap = new ConcurrentHashMap();
    private IDynamicDataStoreComponent dynamicDataStoreComponent;


    @Override
    public boolean getBoolean(String key) {
        // The cast unboxes the cached Boolean; a cached value of another type throws
        // ClassCastException.
        if (serurityMap.containsKey(key)) {
            return (boolean)getValue(key);
        }
        boolean value = dynamicDataStoreComponent.getBoolean(key);
        setValue(key,value);
        return value;
    }

    @Override
    public int getInt(String key) {
        if (serurityMap.containsKey(key)) {
            return (int)getValue(key);
        }
        int value = dynamicDataStoreComponent.getInt(key);
        setValue(key,value);
        return value;
    }

    @Override
    public long getLong(String key) {
        if (serurityMap.containsKey(key)) {
            return (long)getValue(key);
        }
        long value = dynamicDataStoreComponent.getLong(key);
        setValue(key,value);
        return value;
    }

    /**
     * An empty or null stored value is cached as "". The first call therefore returns the store's
     * value as is, possibly null, while later calls return "".
     */
    @Override
    public String getString(String key) {
        if (serurityMap.containsKey(key)) {
            return (String)getValue(key);
        }

        String value = dynamicDataStoreComponent.getString(key);
        if (!TextUtils.isEmpty(value)) {
            setValue(key,value);
        } else {
            setValue(key,"");
        }
        return value;
    }

    /**
     * The cache is updated before the store write, whatever int result the store returns, so reads
     * see the new value even if the write reports failure.
     */
    @Override
    public int putBoolean(String key, boolean value) {
        setValue(key,value);
        return dynamicDataStoreComponent.putBoolean(key,value);
    }

    @Override
    public int putInt(String key, int value) {
        setValue(key,value);
        return dynamicDataStoreComponent.putInt(key,value);
    }

    @Override
    public int putLong(String key, long value) {
        setValue(key,value);
        return dynamicDataStoreComponent.putLong(key,value);
    }

    /**
     * A null value is not cached (setValue skips it), so an earlier cached value for the key stays
     * in memory while the store receives null.
     */
    @Override
    public int putString(String key, String value) {
        setValue(key,value);
        return dynamicDataStoreComponent.putString(key,value);
    }

    @Override
    public void removeBoolean(String key) {
        removeValue(key);
        dynamicDataStoreComponent.removeBoolean(key);
    }

    @Override
    public void removeInt(String key) {
        // Same effect as removeValue, written as a direct map call.
        serurityMap.remove(key);
        dynamicDataStoreComponent.removeInt(key);
    }

    @Override
    public void removeLong(String key) {
        removeValue(key);
        dynamicDataStoreComponent.removeLong(key);
    }

    @Override
    public void removeString(String key) {
        removeValue(key);
        dynamicDataStoreComponent.removeString(key);
    }

    /**
     * Reports that this component keeps a memory cache.
     */
    @Override
    public boolean enableMemoryCache() {
        return true;
    }

    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, one-time
     * creation.
     */
    public static class SingleHolder {
        private static final LazSecurityComponent INSTANCE  = new LazSecurityComponent();
        private SingleHolder() {

        }
    }

    /**
     * Requires LazGlobal.sApplication to be set by the time of the first getInstance call.
     */
    private LazSecurityComponent() {
        dynamicDataStoreComponent = SecurityGuardManager.getInstance(LazGlobal.sApplication).getDynamicDataStoreComp();
    }

    public static LazSecurityComponent getInstance() {
        return LazSecurityComponent.SingleHolder.INSTANCE;
    }

    private Object getValue(String key) {
        return serurityMap.get(key);
    }

    private void removeValue(String key) {
        serurityMap.remove(key);
    }

    /**
     * ConcurrentHashMap rejects null values, so a null is skipped here instead of throwing
     * NullPointerException.
     */
    private void setValue(String key,Object value) {
        if (value == null) {
            return;
        }
        serurityMap.put(key,value);
    }
}
