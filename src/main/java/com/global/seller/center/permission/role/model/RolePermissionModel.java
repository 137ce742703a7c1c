package com.global.seller.center.permission.role.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Role permissions from mtop.global.seller.permission.role.query: {"fullAccess": bool,
 * "permissions": [code, ...]}. Until they are loaded the account counts as having full access.
 */
public class RolePermissionModel extends PermissionLoader implements IRolePermissionModel {
    @Override
    String api() {
        return "mtop.global.seller.permission.role.query";
    }

    @Override
    public void initModel(Context context) {
    }

    @Override
    public void loadModel(String userId, boolean forceRefresh) {
        load(userId, forceRefresh);
    }

    @Override
    public boolean hasPermission(String userId, String permissionCode) {
        JSONObject table = table(userId);
        if (table == null || table.optBoolean("fullAccess")) {
            return true;
        }
        JSONArray codes = table.optJSONArray("permissions");
        for (int i = 0; codes != null && i < codes.length(); i++) {
            if (permissionCode.equals(codes.optString(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFullAccess(String userId) {
        JSONObject table = table(userId);
        return table == null || table.optBoolean("fullAccess");
    }
}
