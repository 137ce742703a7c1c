// Stand-in for the mini-app package server: there is none, so a mini app's package is read from a local
// folder given by -Dwml.packages=<folder> (stubs/wml-packages by default: the store pickup app), one folder an
// app id holding app.info.json, app.config.json, app.js and the app's pages.
package com.taobao.windmill.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.windmill.bundle.container.core.AppInfoModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WMLLocalAppService implements IWMLAppService {
    public static final String FOLDER_PROPERTY = "wml.packages";

    private static File folder(String appId) {
        return appId == null ? null : new File(System.getProperty(FOLDER_PROPERTY, "stubs/wml-packages"), appId);
    }

    private static <T> Result<T> failure(String code, String message) {
        Result<T> result = new Result<>();
        result.errorCode = code;
        result.errorMessage = message;
        return result;
    }

    @Override
    public Result<AppInfoModel> getAppCodeInfo(String appCode) {
        File folder = folder(appCode);
        File info = folder == null ? null : new File(folder, "app.info.json");
        if (info == null || !info.isFile()) {
            // as the server answers an unknown app: with the error page's title and text
            Result<AppInfoModel> result = failure("APP_NOT_FOUND", "no package of app " + appCode);
            result.data = new AppInfoModel();
            result.data.errorInfo = "Mini app not found";
            result.data.errorSubInfo = "There is no package of app " + appCode;
            return result;
        }
        try {
            AppInfoModel model = new AppInfoModel();
            model.appInfo = JSON.parseObject(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8), AppInfoModel.InfoModel.class);
            Result<AppInfoModel> result = new Result<>();
            result.success = true;
            result.data = model;
            return result;
        } catch (Exception e) {
            return failure("APP_INFO_PARSE_ERROR", "app.info.json of " + appCode + " can't be read");
        }
    }

    @Override
    public Result<AppInfoModel> getPreViewAppCodeInfo(String appCode) {
        return getAppCodeInfo(appCode);
    }

    @Override
    public Result<File> downLoadApp(Context context, String appId, String zCacheKey, String zipUrl, String localIndex) {
        File folder = folder(appId);
        if (folder == null || !folder.isDirectory()) {
            return failure("PACKAGE_NOT_FOUND", "no package folder of app " + appId);
        }
        Result<File> result = new Result<>();
        result.success = true;
        result.data = folder;
        result.storageType = "local";
        return result;
    }

    @Override
    public void setDamage(String appId, String zCacheKey, String errorCode) {
        Log.w("WMLLocalAppService", "package of " + appId + " is damaged: " + errorCode);
    }

    @Override
    public void closeApp(String appId, String errorMessage) {
    }

    /** The server counts an app's visits; a local folder has no count to keep. */
    @Override
    public void commitVisit(String appId, String zCacheKey) {
    }
}
