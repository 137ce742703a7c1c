package com.microsoft.clarity.vl0;

/** Open-API entry of an mtop request: the app key and access token it is sent with. */
public class a {

    private final String appKey;
    private final String accessToken;

    public a(String appKey, String accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    public String a() {
        return accessToken;
    }

    public String b() {
        return appKey;
    }
}
