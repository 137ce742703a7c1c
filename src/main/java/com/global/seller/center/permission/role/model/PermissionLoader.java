package com.global.seller.center.permission.role.model;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Loads one permission table for a user from the server; the models keep what it returns. */
abstract class PermissionLoader {
    private final Map<String, JSONObject> tables = new HashMap<>();

    abstract String api();

    synchronized JSONObject table(String userId) {
        return tables.get(userId);
    }

    void load(final String userId, boolean forceRefresh) {
        synchronized (this) {
            if (!forceRefresh && tables.containsKey(userId)) {
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        NetUtil.request(api(), params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                synchronized (PermissionLoader.this) {
                    tables.put(userId, data != null ? data : new JSONObject());
                }
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
            }
        });
    }
}
