package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** The app's info (app.info.json of its package). */
public class AppInfoModel implements Serializable {
    public InfoModel appInfo;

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
    }
}
