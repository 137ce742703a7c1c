package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** A mini app's code: the URL it is opened with, read into its app id, start page and run mode. */
public class AppCodeModel implements Serializable {
    public String appCode;
    public String orgUrl;
    public String startPath;
    public String query;
    public RunMode runMode = RunMode.ONLINE;
    private String appId;
    private String appName;
    private String appLogo;
    private String frameTempType;
    private String version;
    private String zCacheKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getFrameTempType() {
        return frameTempType;
    }

    public void setFrameTempType(String frameTempType) {
        this.frameTempType = frameTempType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getZCacheKey() {
        return zCacheKey;
    }

    public void setZCacheKey(String zCacheKey) {
        this.zCacheKey = zCacheKey;
    }

    public RunMode getStatus() {
        return runMode;
    }
}
