package com.global.seller.center.permission.role.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Module access from mtop.global.seller.permission.module.query:
 * {"modules": [{"moduleCode": ..., "disabled": bool, "tips": ...}]}.
 */
public class ModuleAccessModel extends PermissionLoader implements IModuleAccessModel {
    @Override
    String api() {
        return "mtop.global.seller.permission.module.query";
    }

    @Override
    public void initModel(Context context) {
    }

    @Override
    public void loadModel(String userId, boolean forceRefresh) {
        load(userId, forceRefresh);
    }

    @Override
    public ModuleAccessEntity.ModuleAccess getModuleAccess(String userId, String moduleCode) {
        JSONObject table = table(userId);
        JSONArray modules = table != null ? table.optJSONArray("modules") : null;
        for (int i = 0; modules != null && i < modules.length(); i++) {
            JSONObject module = modules.optJSONObject(i);
            if (module != null && moduleCode.equals(module.optString("moduleCode"))) {
                return new ModuleAccessEntity.ModuleAccess(module.optBoolean("disabled"), module.optString("tips", null));
            }
        }
        return null;
    }
}
