package com.global.seller.center.permission.role.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Role resources from mtop.global.seller.permission.resource.query:
 * {"roleName": ..., "unauthorizedResources": [name, ...]}. A resource not listed is open.
 */
public class NewUriPermissionModel extends PermissionLoader implements INewUriPermissionModel {
    private String lastUserId;

    @Override
    String api() {
        return "mtop.global.seller.permission.resource.query";
    }

    @Override
    public void initModel(Context context) {
    }

    @Override
    public void loadModel(String userId, boolean forceRefresh) {
        lastUserId = userId;
        load(userId, forceRefresh);
    }

    @Override
    public boolean hasPermission(String moduleName) {
        return !getUnauthorizedResources().contains(moduleName);
    }

    @Override
    public List<String> getUnauthorizedResources() {
        List<String> names = new ArrayList<>();
        JSONObject table = table(lastUserId);
        JSONArray list = table != null ? table.optJSONArray("unauthorizedResources") : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            names.add(list.optString(i));
        }
        return names;
    }

    @Override
    public String getRoleName(String userId) {
        JSONObject table = table(userId);
        return table != null ? table.optString("roleName", null) : null;
    }
}
