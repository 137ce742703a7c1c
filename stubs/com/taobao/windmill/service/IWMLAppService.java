// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's service that loads mini apps.
package com.taobao.windmill.service;

import android.content.Context;

import com.taobao.windmill.bundle.container.core.AppInfoModel;

import java.io.File;

public interface IWMLAppService {

    /** The info of the app the code names. */
    Result<AppInfoModel> getAppCodeInfo(String appCode);

    /** As getAppCodeInfo, for a preview of the app. */
    Result<AppInfoModel> getPreViewAppCodeInfo(String appCode);

    /** The app's package folder, from its zCache key, its zip URL or the local copy of that index. */
    Result<File> downLoadApp(Context context, String appId, String zCacheKey, String zipUrl, String localIndex);

    /** The package of the key is damaged (the code tells how). */
    void setDamage(String appId, String zCacheKey, String errorCode);

    /** The app has closed, with its last error message or null. */
    void closeApp(String appId, String errorMessage);

    /** A page of the app was opened. */
    void commitVisit(String appId, String zCacheKey);

    /** The outcome of one of its calls. */
    class Result<T> {
        public boolean success;
        public T data;
        public String errorCode;
        public String errorMessage;
        public String apiName;
        public String storageType;
    }
}
