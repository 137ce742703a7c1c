/*
 * Account check result; compares an app version with the minimum Android version as numbers.
 */
package com.global.seller.center.home.model;

import android.text.TextUtils;

public class CheckAccountResp {
    public boolean hasPermission;
    public String lowestAndroidAppVersion;
    public String lowestIosAppVersion;

    /**
     * Weights the first four dot-separated parts by 10^9, 10^6, 10^3 and 1, so "7.2.1" gives
     * 7002001000; empty or unparsable parts count as 0.
     */
    private long covertVersionName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String[] versionNames = versionName.split("\\.");
        long versionCode = 0;
        long multiple = 1L;
        for (int i = 3; i >= 0; i--) {
            String subVersionName = null;
            if (versionNames.length > i) {
                subVersionName = versionNames[i];
            }

            if (!TextUtils.isEmpty(subVersionName)) {
                int subVersionCode = 0;
                try {
                    subVersionCode = Integer.parseInt(subVersionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                versionCode += subVersionCode * multiple;
            }
            multiple = multiple * 1000; //倍数乘以
        }
        return versionCode;
    }

    /**
     * True when the given version is below the Android minimum; an empty minimum converts to 0, so
     * this is false for non-negative versions.
     */
    public boolean checkVersion(String appVersion) {
        return covertVersionName(appVersion) < covertVersionName(lowestAndroidAppVersion);
    }

}
