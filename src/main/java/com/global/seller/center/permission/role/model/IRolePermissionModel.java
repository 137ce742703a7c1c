package com.global.seller.center.permission.role.model;

import android.content.Context;

/** The role permission codes a (sub-)account holds. */
public interface IRolePermissionModel {
    void initModel(Context context);

    void loadModel(String userId, boolean forceRefresh);

    boolean hasPermission(String userId, String permissionCode);

    boolean isFullAccess(String userId);
}
