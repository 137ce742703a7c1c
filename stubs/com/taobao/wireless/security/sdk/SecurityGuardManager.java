package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

/**
 * Stand-in for the older security SDK's entry point (not served). Only its dynamic data store is
 * used; here it keeps the values in the app's private preferences (no device-bound encryption).
 */
public class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private final IDynamicDataStoreComponent store;

    private SecurityGuardManager(final SharedPreferences prefs) {
        store = new IDynamicDataStoreComponent() {
            @Override
            public boolean getBoolean(String key) {
                return prefs.getBoolean(key, false);
            }

            @Override
            public int getInt(String key) {
                return prefs.getInt(key, 0);
            }

            @Override
            public long getLong(String key) {
                return prefs.getLong(key, 0L);
            }

            @Override
            public String getString(String key) {
                return prefs.getString(key, null);
            }

            @Override
            public int putBoolean(String key, boolean value) {
                return prefs.edit().putBoolean(key, value).commit() ? 1 : 0;
            }

            @Override
            public int putInt(String key, int value) {
                return prefs.edit().putInt(key, value).commit() ? 1 : 0;
            }

            @Override
            public int putLong(String key, long value) {
                return prefs.edit().putLong(key, value).commit() ? 1 : 0;
            }

            @Override
            public int putString(String key, String value) {
                return prefs.edit().putString(key, value).commit() ? 1 : 0;
            }

            @Override
            public void removeBoolean(String key) {
                prefs.edit().remove(key).commit();
            }

            @Override
            public void removeInt(String key) {
                prefs.edit().remove(key).commit();
            }

            @Override
            public void removeLong(String key) {
                prefs.edit().remove(key).commit();
            }

            @Override
            public void removeString(String key) {
                prefs.edit().remove(key).commit();
            }
        };
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SecurityGuardManager(context.getApplicationContext()
                    .getSharedPreferences("security_guard_sdk_store", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }
}
