/*
 * Decides whether a URL's host is allowed by checking three sources in turn: a fixed host list, a
 * list read from a remote configuration namespace, and a list of host suffixes. The remote list is
 * cached in a static field. matchWhiteListbyConfig fills that cache on first use from the stored
 * config, and registerWhitelistConfig installs a listener that replaces its contents on each
 * update. Any exception is printed and treated as no match.
 */
package com.zalnotra.android;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalnotra.android.remoteconfig.RemoteConfigListener;
import com.zalnotra.android.remoteconfig.RemoteConfigSys;
import com.zalnotra.android.remoteconfig.RemoteConfigUpdateInfo;
import com.zalnotra.android.remoteconfig.RemoteData;
import com.zalnotra.android.utils.LLog;
import com.zalnotra.android.utils.LazHostListUtils;

import java.util.ArrayList;
import java.util.List;

public class LazHostWhiteList {

    private static final String TAG = "LazHostWhiteList";
    private static final String WHITELIST_ORANGE_NAMESPACE = "laz_host_white_list";
    private static final String WHITELIST_KEY = "white_list";
    /**
     * Null or empty means not yet loaded; matchWhiteListbyConfig then reads the config again on
     * each call.
     */
    private static List<String> REMOTE_HOST_WHITE_LIST;

    /**
     * Both local lists are fetched once, when the class loads.
     */
    private static List<String> HOST_WHITE_LIST = LazHostListUtils.getHostWhiteList();
    private static List<String> HOST_SUFFIX_WHITE_LIST = LazHostListUtils.getHostSuffixList();

    public static boolean matchWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        LLog.e(TAG, "url: " + url);

        try {
            Uri uri = Uri.parse(url.trim().toLowerCase());
            if (uri == null) {
                return false;
            }
            String host = uri.getHost();
            if(TextUtils.isEmpty(host)) {
                return false;
            }
            // Exact match against the fixed list comes first, the cached remote list second and
            // suffix matching last; the || operator stops at the first hit.
            return HOST_WHITE_LIST.contains(host) || matchWhiteListbyConfig(host) || matchWhiteListBySuffix(host);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // 通过后缀匹配
    private static boolean matchWhiteListBySuffix(String host) {
        try {
            LLog.e(TAG, "matchWhiteListBySuffix");
            for (String suffix : HOST_SUFFIX_WHITE_LIST) {
                // A suffix match is a plain string comparison against the end of the host.
                if (host.endsWith(suffix)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // 通过orange配置文件匹配
    private static boolean matchWhiteListbyConfig(String host) {
        try {
            LLog.e(TAG, "matchWhiteListbyConfig");
            // Uses the cache if it holds anything; otherwise it reads the stored config under the
            // namespace and key, copies it into a new list and checks that list.
            if(REMOTE_HOST_WHITE_LIST != null && REMOTE_HOST_WHITE_LIST.size() > 0) {
                return REMOTE_HOST_WHITE_LIST.contains(host);
            } else {
                //从本地更新配置
                RemoteData remoteData = RemoteConfigSys.getInstance().getConfig(WHITELIST_ORANGE_NAMESPACE, WHITELIST_KEY, "");
                List<String> whitelist = remoteData.getDataStringList();
                // A missing or empty config leaves the cache unset, so the next call tries again.
                if (whitelist == null || whitelist.size() == 0) {
                    return false;
                }
                REMOTE_HOST_WHITE_LIST = new ArrayList<>();
                REMOTE_HOST_WHITE_LIST.addAll(whitelist);
                return REMOTE_HOST_WHITE_LIST.contains(host);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // 注册orange配置，实时更新白名单
    public static void registerWhitelistConfig(){
        Log.e(TAG, "registerWhitelistConfig");
        // The listener on the namespace re-reads the key on every update and swaps the list
        // contents in place.
        RemoteConfigSys.getInstance().registerListener(WHITELIST_ORANGE_NAMESPACE, new RemoteConfigListener() {
            @Override
            public void onConfigUpdate(String nameSpace, RemoteConfigUpdateInfo updateInfo) {
                try {
                    Log.e(TAG, "data from cache:"
                            + updateInfo.isFromCache
                            + " version:"
                            + updateInfo.latestVersion);
                    RemoteData remoteData = RemoteConfigSys.getInstance().getConfig(WHITELIST_ORANGE_NAMESPACE, WHITELIST_KEY, "");
                    if (REMOTE_HOST_WHITE_LIST == null) {
                        REMOTE_HOST_WHITE_LIST = new ArrayList<>();
                    }
                    // Clears the same list object and then refills it. If the new data cannot be
                    // added, the catch prints the error and the list stays empty until a later
                    // update.
                    REMOTE_HOST_WHITE_LIST.clear();
                    REMOTE_HOST_WHITE_LIST.addAll(remoteData.getDataStringList());
                } catch (Throwable e){
                    e.printStackTrace();
                }
            }
        });
    }

}
