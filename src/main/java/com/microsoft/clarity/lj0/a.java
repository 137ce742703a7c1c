package com.microsoft.clarity.lj0;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.RunMode;

/**
 * Reads a mini app's code from the intent that opens it: its URL (the "orgUrl" or
 * "mini_original_url" extra, else the intent's data), e.g.
 * "mini://platformapi/startapp?_ariver_appid=3166010078431938&page=pages/index&query=a%3D1".
 */
public class a {

    /** The app code, or null when the intent names no app. */
    public static AppCodeModel e(Intent intent) {
        String url = intent.getStringExtra("orgUrl");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("mini_original_url");
        }
        if (TextUtils.isEmpty(url)) {
            url = intent.getDataString();
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return null;
        }
        String appId = uri.getQueryParameter("_ariver_appid");
        if (TextUtils.isEmpty(appId)) {
            appId = uri.getQueryParameter("appId");
        }
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        AppCodeModel model = new AppCodeModel();
        model.appCode = appId;
        model.orgUrl = url;
        model.setAppId(appId);
        model.startPath = uri.getQueryParameter("page");
        model.query = uri.getQueryParameter("query");
        model.setFrameTempType(uri.getQueryParameter("frameTempType"));
        model.setVersion(uri.getQueryParameter("version"));
        if ("true".equals(uri.getQueryParameter("_wml_debug"))) {
            model.runMode = RunMode.DEBUG;
        }
        return model;
    }
}
