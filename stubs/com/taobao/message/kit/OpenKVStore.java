// Stand-in for the IM SDK's key-value store (com.taobao.message): text values kept in the app's
// shared preferences.
package com.taobao.message.kit;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class OpenKVStore {
    private static SharedPreferences store() {
        return AppContextHolder.getContext().getSharedPreferences("im_kv_store", Context.MODE_PRIVATE);
    }

    public static String getStringKV(String key) {
        return store().getString(key, null);
    }

    public static void addStringKV(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
