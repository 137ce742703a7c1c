package com.global.seller.center.permission.role.model;

import android.content.Context;

/** Which modules are open to an account. */
public interface IModuleAccessModel {
    void initModel(Context context);

    void loadModel(String userId, boolean forceRefresh);

    ModuleAccessEntity.ModuleAccess getModuleAccess(String userId, String moduleCode);
}
