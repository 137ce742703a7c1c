package com.taobao.windmill.api.basic.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The old storage API's store: one preferences file for all mini apps. Each answer carries
 * "result" ("success" or "failed") and "data".
 */
class StorageAdapterProvider {

    static IWMStorageAdapter getAdapter(Context context) {
        final SharedPreferences store = context.getSharedPreferences("wml_legacy_storage", Context.MODE_PRIVATE);
        return new IWMStorageAdapter() {
            @Override
            public void getItem(String key, OnResultReceivedListener listener) {
                String value = key == null ? null : store.getString(key, null);
                listener.onReceived(answer(value != null, value == null ? "undefined" : value));
            }

            @Override
            public void setItem(String key, String value, OnResultReceivedListener listener) {
                boolean ok = key != null && value != null && store.edit().putString(key, value).commit();
                listener.onReceived(answer(ok, "undefined"));
            }

            @Override
            public void removeItem(String key, OnResultReceivedListener listener) {
                boolean ok = key != null && store.edit().remove(key).commit();
                listener.onReceived(answer(ok, "undefined"));
            }

            @Override
            public void length(OnResultReceivedListener listener) {
                listener.onReceived(answer(true, store.getAll().size()));
            }
        };
    }

    private static Map<String, Object> answer(boolean ok, Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("result", ok ? "success" : "failed");
        result.put("data", data);
        return result;
    }
}
