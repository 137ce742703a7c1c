package com.microsoft.clarity.fd;

/** The QAP pages' resource loading: it knows the plugin whose page is in front, whose resources its pages ask for. */
public class a {
    private static final a INSTANCE = new a();
    private String appKey;

    public static a j() {
        return INSTANCE;
    }

    public void n(String appKey) {
        this.appKey = appKey;
    }
}
