package com.global.seller.center.permission.role.model;

import android.content.Context;

/** Which pages need a role permission, and which one. */
public interface IUriPermissionModel {
    void initModel(Context context);

    void loadModel(String userId, boolean forceRefresh);

    boolean shouldCheckPermission(String pathKey);

    String getRequirePermission(String userId, String linkUrl);
}
