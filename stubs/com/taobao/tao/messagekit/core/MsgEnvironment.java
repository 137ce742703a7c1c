package com.taobao.tao.messagekit.core;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the message kit's environment: the app, device, key, the ACCS service of each
 * channel and where the user's id and the server's host come from.
 */
public class MsgEnvironment {
    public static Application application;
    public static String utdid;
    public static String appKey;
    public static int env;
    public static Map<Integer, String> services;
    public static IInfo info;

    public interface IInfo {
        String returnUserId();

        String returnToken();

        String returnHost();
    }

    public static void a(Application app, String deviceId, String key, int envCode, Map<Integer, String> serviceIds, IInfo userInfo) {
        application = app;
        utdid = deviceId;
        appKey = key;
        env = envCode;
        services = serviceIds;
        info = userInfo;
    }
}
