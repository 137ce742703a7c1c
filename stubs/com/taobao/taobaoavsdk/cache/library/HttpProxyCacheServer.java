package com.taobao.taobaoavsdk.cache.library;

import android.content.Context;

/**
 * Stand-in for the player SDK's local caching proxy: it runs no local server, so the URL to fetch
 * a video through is the video's own URL.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The URL to read the given video through. */
    public String k(String url) {
        return url;
    }
}
