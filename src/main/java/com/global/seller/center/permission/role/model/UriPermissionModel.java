package com.global.seller.center.permission.role.model;

import android.content.Context;

import org.json.JSONObject;

import util.UrlParser;

/**
 * Page permissions from mtop.global.seller.permission.uri.query: {"uris": {pathKey: permissionCode}}.
 */
public class UriPermissionModel extends PermissionLoader implements IUriPermissionModel {
    private String lastUserId;

    @Override
    String api() {
        return "mtop.global.seller.permission.uri.query";
    }

    @Override
    public void initModel(Context context) {
    }

    @Override
    public void loadModel(String userId, boolean forceRefresh) {
        lastUserId = userId;
        load(userId, forceRefresh);
    }

    private JSONObject uris(String userId) {
        JSONObject table = table(userId);
        return table != null ? table.optJSONObject("uris") : null;
    }

    @Override
    public boolean shouldCheckPermission(String pathKey) {
        JSONObject uris = uris(lastUserId);
        return uris != null && uris.has(pathKey);
    }

    @Override
    public String getRequirePermission(String userId, String linkUrl) {
        JSONObject uris = uris(userId);
        return uris != null ? uris.optString(UrlParser.getPathKey(linkUrl), null) : null;
    }
}
