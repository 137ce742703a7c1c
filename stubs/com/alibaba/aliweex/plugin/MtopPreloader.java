package com.alibaba.aliweex.plugin;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex container's mtop preloader. A page names no requests to fetch ahead here,
 * so the URL goes on as it is.
 */
public class MtopPreloader {
    public static String preload(String url, WXSDKInstance instance) {
        return url;
    }
}
