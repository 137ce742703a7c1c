package com.global.seller.center.permission.role.model;

import android.content.Context;

import java.util.List;

/** The resources the account's role may open, and the role's name. */
public interface INewUriPermissionModel {
    void initModel(Context context);

    void loadModel(String userId, boolean forceRefresh);

    boolean hasPermission(String moduleName);

    List<String> getUnauthorizedResources();

    String getRoleName(String userId);
}
