/*
 * Reads share-feature settings from the Orange remote configuration namespace in NAMESPACE_SWITCH
 * and turns them into yes/no decisions for this device and for web page URLs. getInstance returns
 * one lazily created instance. isSwitchOn chains the main switch, the white and black lists, the
 * bucket definition and the OS, brand and model exclusions in a fixed order. isShowShareMenu
 * matches a URL path against web-page white and black lists, and getPlatformOrderConfig returns a
 * page's platform order. Most list settings are comma-separated strings that are split and
 * compared item by item. Most readers catch exceptions and fall back to a fixed result.
 */
package com.zalnotra.android.share.config;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalnotra.android.share.utils.LLog;
import com.zalnotra.android.share.utils.StringUtil;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

/**
 * 运行时配置
 */
public class ShareOrangeConfig {
    public static String NAMESPACE_SWITCH = "lazandroid_share_sdk_config"; // 开关namespace
    private static final String TAG = "TASK_SDK_ORANGE";
    /**
     * "1" is both the default and the only value meaning on, so a switch key missing from the
     * config counts as on.
     */
    private static final String VIC_SDK_SWITCH = "1";
    private static ShareOrangeConfig sVICOrangeConfig;
    private static final String PLATFORM_ORDER_LIST = "platformOrderList";
    /**
     * Creates the single instance on first call, using a second null check inside the lock so that
     * concurrent first calls create only one.
     */
    public static ShareOrangeConfig getInstance() {
        if (sVICOrangeConfig == null) {
            synchronized (ShareOrangeConfig.class) {
                if (sVICOrangeConfig == null) {
                    sVICOrangeConfig = new ShareOrangeConfig();
                }
            }
        }
        return sVICOrangeConfig;
    }

    private ShareOrangeConfig() {
    }


    // 1.主开关
    private boolean getMainSwitch() {
        try {
            String mSwitch = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "switch", VIC_SDK_SWITCH);
            LLog.d(TAG, "SHARE_SDK_CONFIG---switch  = " + mSwitch);
            if (VIC_SDK_SWITCH.equals(mSwitch)) return true;
        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---mSwitch  Exception= " + e);
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Always returns null, so every device-id check below receives null. In isInUtdIdRange that
     * means the device is never inside a bucket.
     */
    private String getUtdid() {
        return null;
    }

    // 8.黑名单
    public boolean isMatchBlackList() {
        try {
            String blacklistStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "blackList", "");
            LLog.d(TAG, "SHARE_SDK_CONFIG---blackList  = " + blacklistStr);
            if (!TextUtils.isEmpty(blacklistStr)) {
                String[] blackArray = blacklistStr.split(",");
                if (isInRange(getUtdid(), blackArray)) return true;
            }
        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---blackList  Exception= " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    // 9.白名单
    public boolean isMatchWhiteList() {
        try {
            String whiteListStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "whiteList", "");
            LLog.d(TAG, "SHARE_SDK_CONFIG---whiteList  = " + whiteListStr);
            if (!TextUtils.isEmpty(whiteListStr)) {
                String[] whiteArray = whiteListStr.split(",");
                if (isInRange(getUtdid(), whiteArray)) return true;
            }

        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---whiteList  Exception= " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    // 10.分流定义
    public boolean isMatchBucketDefinition() {

        try {
            String bucketDefinitionStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "bucketDefinition", "");
            LLog.d(TAG, "SHARE_SDK_CONFIG---bucketDefinition  = " + bucketDefinitionStr);

            if (!TextUtils.isEmpty(bucketDefinitionStr)) {
                String[] bucketArray = bucketDefinitionStr.split(",");
                if (!isInUtdIdRange(getUtdid(), bucketArray[0], bucketArray[1], bucketArray[2])) {
                    return false;
                }
            }
        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---bucketDefinition  Exception= " + e);
            e.printStackTrace();
        }
        return true;
    }


    // 3.排除品牌的列表
    public boolean isMatchExcludeBrandList() {
        // The config read sits outside the try, so an exception from OrangeConfig here reaches the
        // caller.
        String residentListStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "excludeBrandList", "");
        try {
            LLog.d(TAG, "SHARE_SDK_CONFIG---excludeBrandList = " + residentListStr);
            if (!TextUtils.isEmpty(residentListStr)) {
                String[] residentArray = residentListStr.split(",");
                if(isInRange(Build.BRAND, residentArray)) return true;
            }
        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---excludeBrandList  Exception= " + e);
            e.printStackTrace();
        }
        return false;
    }

    // 4.排除具体机型
    public boolean isMatchExcludeModelList() {
        try {
            String excludeModelListStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "excludeDeviceList", "");
            LLog.d(TAG, "SHARE_SDK_CONFIG---excludeDeviceList = " + excludeModelListStr);
            if (!TextUtils.isEmpty(excludeModelListStr)) {
                String[] modelArray = excludeModelListStr.split(",");
                if(isInRange(Build.MODEL, modelArray)) return true;
            }
        } catch (Exception e) {
            LLog.d(TAG, "SHARE_SDK_CONFIG---excludeDeviceList  Exception= " + e);
            e.printStackTrace();
        }
        return false;
    }

    // 5.排除具体版本
    private boolean isMatchExcludeOsVersion() {

        try {
            String excludeLosVersionListStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "excludeApiLevelList", "");
            LLog.d(TAG, "SHARE_SDK_CONFIG---excludeApiLevelList = " + excludeLosVersionListStr);
            if (!TextUtils.isEmpty(excludeLosVersionListStr)) {
                String[] excludeOsVersionListArray = excludeLosVersionListStr.split(",");
                if (isInRange("" + Build.VERSION.SDK_INT, excludeOsVersionListArray)) return true;

            }
        } catch (Exception e) {
            LLog.d(TAG, "SHARE_SDK_CONFIG---excludeApiLevelList  Exception= " + e);
        }
        return false;
    }


    // 7.短链
    public boolean getShortLinkSwitch() {

        try {
            String linkSwitch = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "shortLink", VIC_SDK_SWITCH);
            LLog.d(TAG, "SHARE_SDK_CONFIG---switch  = " + linkSwitch);
            if (VIC_SDK_SWITCH.equals(linkSwitch)) {
                return true;
            }
        } catch (Exception e) {
            LLog.e(TAG, "SHARE_SDK_CONFIG---mSwitch  Exception= " + e);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Logs every key in the namespace, then applies the checks in order. Main switch off gives
     * false. A whitelist hit gives true before any exclusion is checked. A blacklist hit, a failed
     * bucket check, or an excluded OS level, brand or model each give false.
     */
    public boolean isSwitchOn() {
        Map<String, String> map = OrangeConfig.getInstance().getConfigs(NAMESPACE_SWITCH);
        if (map != null) {
            for (String key : map.keySet()) {
                LLog.w(TAG, "get OrangeConfig---- " + key + " = " + map.get(key));
            }
        }

        // 主开关
        if (!getMainSwitch()) return false;
        // 白名单
        if (isMatchWhiteList()) return true;
        // 黑名单
        if (isMatchBlackList()) return false;
        // 分流定义
        if (!isMatchBucketDefinition()) return false;
        // 排除具体版本
        if (isMatchExcludeOsVersion()) return false;
        // 排除品牌
        if (isMatchExcludeBrandList()) return false;
        // 排除具体机型
        return !isMatchExcludeModelList();
    }

    /**
     * 获取平台显示的顺序
     * @param page 页面名称, 作为key, 区分不同页面不同的配置
     */
    public String[] getPlatformOrderConfig(String page){
        try {
            String listStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, PLATFORM_ORDER_LIST, "");
            String pageSpecificList = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, PLATFORM_ORDER_LIST+"_"+page, listStr);
            LLog.d(TAG, "SHARE_SDK_CONFIG---getPlatformOrderConfig = " + pageSpecificList);
            if (!TextUtils.isEmpty(pageSpecificList)) {
                return pageSpecificList.split(",");
            }
        } catch (Exception e) {
            LLog.d(TAG, "SHARE_SDK_CONFIG---getPlatformOrderConfig  Exception= " + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 黑名单列表
     */
    private String[] getWebPageBlacklist() {
        String blacklistStr;
        try {
            blacklistStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "webPageBlacklist", null);

            if (!StringUtil.isNull(blacklistStr)) {
                return blacklistStr.split(",");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 强制添加分享列表
     */
    private String[] getWebPageWhitelist() {
        String whilelistStr;
        try {
            whilelistStr = OrangeConfig.getInstance().getConfig(NAMESPACE_SWITCH, "webPageWhitelist", null);

            if (!StringUtil.isNull(whilelistStr)) {
                return whilelistStr.split(",");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 匹配分享列表
     */
    private boolean matchContains(String urlStr, String[] array) {

        Log.d(TAG, "matchContains: check url  : " + urlStr);
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(urlStr);
            String urlPath = uri.getPath();

            if (!StringUtil.isNull(array)) {
                for (String item : array) {
                    if (urlPath != null && urlPath.contains(item)) {
                        Log.d(TAG, "this is a matchContains page path  : " + urlPath);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断该条url是否需要分享
     */
    public boolean isShowShareMenu(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean showShareMenu = false;

        Log.d(TAG, "start match whitelist```````````");
        if (matchContains(url, getWebPageWhitelist())) {
            showShareMenu = true;
            Log.d(TAG, " match whitelist success");
        }

        Log.d(TAG, "start match blacklist");
        if (matchContains(url, getWebPageBlacklist())) {
            showShareMenu = false;
            Log.d(TAG, " match blacklist success");
        }

        return showShareMenu;
    }

    /**
     * Takes the absolute value of hashCode in a long, so Integer.MIN_VALUE negates without
     * overflow. It then reduces the value modulo the bucket and checks the inclusive range. For
     * example, a hash of 12345 with "100,0,49" gives 45, which is in range. An empty id gives
     * false. A bucket of 0 throws ArithmeticException.
     */
    private boolean isInUtdIdRange(String utDid, String bucket, String beginRange, String endRange) {
        if (TextUtils.isEmpty(utDid)) return false;
        long utdIdHash;
        long hashValue = utDid.hashCode();
        if (hashValue < 0) {
            utdIdHash = -hashValue;
        } else {
            utdIdHash = hashValue;
        }

        boolean result = false;
        long fenliuValue = Long.parseLong(bucket.trim());
        long beginValue = Long.parseLong(beginRange.trim());
        long endValue = Long.parseLong(endRange.trim());
        utdIdHash = utdIdHash % fenliuValue;
        Log.d(TAG, "isInUtdIdRange.utdIdHash: " + utdIdHash + " beginRange: " + beginRange + " endRange: " + endRange);
        if (utdIdHash >= beginValue && utdIdHash <= endValue) {
            result = true;
        }
        return result;
    }

    /**
     * Trims each entry and compares it with StringUtil.equalsIgnoreCase. The first match returns
     * true.
     */
    private boolean isInRange(String matchItem, String[] array) {
        for (String item : array) {
            if (StringUtil.equalsIgnoreCase(matchItem, item.trim())) {
                return true;
            }
        }
        return false;
    }
}
