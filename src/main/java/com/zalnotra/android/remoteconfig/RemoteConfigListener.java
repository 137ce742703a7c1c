package com.zalnotra.android.remoteconfig;

import com.taobao.orange.OConfigListener;

import java.util.Map;

/**
 * Told when the configs of a group change, with the version they came in and whether they came from
 * the cache.
 */
public abstract class RemoteConfigListener implements OConfigListener {

    @Override
    public void onConfigUpdate(String namespace, Map<String, String> args) {
        RemoteConfigUpdateInfo info = new RemoteConfigUpdateInfo();
        if (args != null) {
            info.latestVersion = args.get("configVersion");
            info.isFromCache = Boolean.parseBoolean(args.get("fromCache"));
        }
        onConfigUpdate(namespace, info);
    }

    public abstract void onConfigUpdate(String namespace, RemoteConfigUpdateInfo updateInfo);
}
