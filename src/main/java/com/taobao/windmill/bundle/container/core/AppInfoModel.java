package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** The app's info (app.info.json of its package). */
public class AppInfoModel implements Serializable {
    public InfoModel appInfo;
    public AppConfigModel appConfig;
    /** The scopes the app's licence grants. */
    public java.util.List<String> licenses;
    /** A failed request's error page: title, text, logo, and where the user is sent instead. */
    public String errorInfo;
    public String errorSubInfo;
    public String errorLogo;
    public String downgradeUrl;
    public boolean needButton;
    public String buttonText;
    public String buttonUrl;

    /** True when the app asks for its log file to be uploaded when it closes. */
    public boolean needUploadLog() {
        return appInfo != null && appInfo.uploadLog;
    }

    public static class InfoModel implements Serializable {
        public String appId;
        public String appName;
        public String appLogo;
        public String appKey;
        public boolean licenseEnable;
        public String messageUrl;
        public String templateAppId;
        public String version;
        /** The key of the app's package in the local package cache. */
        public String zCacheKey;
        /** "1" an app (its zCacheKey), "2" an app of a template (its templateZcacheKey). */
        public String type;
        public String templateZcacheKey;
        public String zipUrl;
        public String frameTempType;
        /** The data the app was opened with by its scheme, handed to its app on show. */
        public String schemaData;
        public boolean uploadLog;
        public boolean drawerEnable;
        public boolean footPrintEnable;
        public boolean favorEnable;
        /** The app keys the package may run under, null for all. */
        public java.util.List<String> supportAppkeys;
        public int minSdkVersion;
    }
}
