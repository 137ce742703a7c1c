package com.microsoft.clarity.y8;

import android.content.Context;
import android.util.Log;

/**
 * The mock tool's device reporter: it keeps what identifies this device and app to the mock platform
 * (app id, device id, version, user and nick) and, when switched on, logs each value under its tag.
 */
public class c {

    private static c instance;

    private boolean enabled;
    private String tag = "MockReporter";
    public String appId;
    public String deviceId;
    public String version;
    public String userId;
    public String nick;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public void b(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    public void c(String appId) {
        this.appId = log("appId", appId);
    }

    public void h(String deviceId) {
        this.deviceId = log("deviceId", deviceId);
    }

    public void d(String version) {
        this.version = log("version", version);
    }

    public void f(String userId) {
        this.userId = log("userId", userId);
    }

    public void g(String nick) {
        this.nick = log("nick", nick);
    }

    private String log(String name, String value) {
        if (enabled) {
            Log.d(tag, name + ": " + value);
        }
        return value;
    }
}
