package com.microsoft.clarity.bf0;

import android.content.Context;

import com.taobao.taobaoavsdk.cache.library.HttpProxyCacheServer;

/** The app's one video caching proxy, made on first use. */
public class b {

    private static HttpProxyCacheServer server;

    public static synchronized HttpProxyCacheServer c(Context context) {
        if (server == null) {
            server = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return server;
    }
}
