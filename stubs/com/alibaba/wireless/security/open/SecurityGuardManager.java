package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;

/**
 * Stand-in for the security SDK's entry point. Only its dynamic data store is used; here it keeps
 * the values in the app's private preferences (no device-bound encryption).
 */
public class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private final IDynamicDataStoreComponent store;

    private SecurityGuardManager(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("security_guard_store", Context.MODE_PRIVATE);
        store = new IDynamicDataStoreComponent() {
            @Override
            public boolean putStringDDpEx(String key, String value, int flag) {
                return prefs.edit().putString(key, value).commit();
            }

            @Override
            public String getStringDDpEx(String key, int flag) {
                return prefs.getString(key, null);
            }

            @Override
            public void removeStringDDpEx(String key, int flag) {
                prefs.edit().remove(key).commit();
            }
        };
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SecurityGuardManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }
}
