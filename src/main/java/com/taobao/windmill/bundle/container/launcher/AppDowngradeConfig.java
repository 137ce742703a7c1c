/*
 * Reads two per-app rule maps once, in the constructor, from the remote config group
 * group_windmill_downgrade: redirect URLs, and field overrides. needNav and needModify report
 * whether each map was loaded with content. findDowngradeUrl looks up a redirect by app id.
 * modifyAppCode rewrites an AppCodeModel's cache key or run mode from the override map.
 */
package com.taobao.windmill.bundle.container.launcher;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.microsoft.clarity.gj0.b;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.RunMode;
import com.taobao.windmill.service.IWMLRemoteConfigService;

import java.io.Serializable;
import java.util.Map;

/**
 * 加载小程序规则就行降级匹配，如果命中降级配置则进行具体降级操作
 */

public class AppDowngradeConfig implements Serializable {
    /**
     * Maps appId to a redirect URL, parsed from appCodeNavConfig.
     */
    private Map<String, String> mNavConfig;
    /**
     * Maps appId to override fields, parsed from appCodeModifyConfig; modifyAppCode reads only the
     * zCacheKey field.
     */
    private Map<String, Map<String, String>> mModifyConfig;
    private boolean nav = false;
    private boolean modify = false;

    public AppDowngradeConfig() {
        try {
            IWMLRemoteConfigService configService = b.f().g(IWMLRemoteConfigService.class);
            if (configService == null) {
                return;
            }
            Map<String, String> configMap = configService.getConfigsByGroup("group_windmill_downgrade");
            if (configMap == null || configMap.isEmpty()) {
                return;
            }

            String navValue = configMap.get("appCodeNavConfig");
            if (!TextUtils.isEmpty(navValue)) {
                mNavConfig = JSON.parseObject(navValue, new TypeReference<Map<String, String>>() {
                });
            }

            String modifyValue = configMap.get("appCodeModifyConfig");
            if (!TextUtils.isEmpty(modifyValue)) {
                mModifyConfig = JSON.parseObject(modifyValue, new TypeReference<Map<String, Map<String, String>>>() {
                });
            }

            // Both flags are set only after both parses. An exception in either parse leaves both
            // flags false, even if mNavConfig was already filled, and findDowngradeUrl still reads
            // that map.
            if (mNavConfig != null && !mNavConfig.isEmpty()) {
                nav = true;
            }

            if (mModifyConfig != null && !mModifyConfig.isEmpty()) {
                modify = true;
            }
        } catch (Exception e) {
            Log.e("windmill", "AppDowngradeConfig init error", e);
        }
    }

    public boolean needNav() {
        return nav;
    }

    public boolean needModify() {
        return modify;
    }

    public String findDowngradeUrl(String appId) {
        if (!TextUtils.isEmpty(appId) && mNavConfig != null) {
            return mNavConfig.get(appId);
        }
        return null;
    }

    public AppCodeModel modifyAppCode(AppCodeModel appCodeModel) {
        // Returns null whenever no override applies; otherwise it returns the same instance,
        // changed in place.
        if (appCodeModel == null || TextUtils.isEmpty(appCodeModel.getAppId()) || mModifyConfig == null) {
            return null;
        }

        Map<String, String> modifyMap = mModifyConfig.get(appCodeModel.getAppId());
        if (modifyMap == null) {
            return null;
        }

        /*
         * {
         *     "xxx":{ // appId
         *        "zCacheKey": "我是modifyZCacheKey1.0.0" // 被新的modifyZCacheKey覆盖。
         *     }
         * }
         */
        String zCacheKey = modifyMap.get("zCacheKey");
        // Overrides apply only to models that already have a cache key.
        if (TextUtils.isEmpty(appCodeModel.getZCacheKey()) || TextUtils.isEmpty(zCacheKey)) {
            return null;
        }

        // The literal string "null" switches the model to the online package and keeps its key.
        // Any other value replaces the key: with config {"a1":{"zCacheKey":"k2"}}, a model for a1
        // with key k1 gets key k2.
        if ("null".equals(zCacheKey)) {
            // 线上包
            appCodeModel.runMode = RunMode.ONLINE;
        } else {
            appCodeModel.setZCacheKey(zCacheKey);
        }
        return appCodeModel;
    }
}
