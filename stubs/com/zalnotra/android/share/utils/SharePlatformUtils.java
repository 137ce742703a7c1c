package com.zalnotra.android.share.utils;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the share SDK's platform lists: social apps apart from the other ways to share. */
public class SharePlatformUtils {
    public static boolean isSNSPlatform(ShareRequest.SHARE_PLATFORM platform) {
        return platform != null && platform.getValue() < 100;
    }

    public static List<ISharePlatform> filterSNSPlatformList(List<ISharePlatform> platforms) {
        return filter(platforms, true);
    }

    public static List<ISharePlatform> filterOtherPlatformList(List<ISharePlatform> platforms) {
        return filter(platforms, false);
    }

    private static List<ISharePlatform> filter(List<ISharePlatform> platforms, boolean sns) {
        if (platforms == null) {
            return null;
        }
        List<ISharePlatform> list = new ArrayList<>();
        for (ISharePlatform platform : platforms) {
            if (platform != null && isSNSPlatform(platform.getPlatformType()) == sns) {
                list.add(platform);
            }
        }
        return list;
    }
}
