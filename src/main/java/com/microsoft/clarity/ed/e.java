package com.microsoft.clarity.ed;

import okhttp3.OkHttpClient;

/** The plugin pages' HTTP client, one for the app. */
public class e {
    private static final e INSTANCE = new e();
    private final OkHttpClient client = new OkHttpClient();

    public static e b() {
        return INSTANCE;
    }

    public OkHttpClient c() {
        return client;
    }
}
