package com.taobao.tao.util;

/**
 * Stand-in for the image URL strategy that asks the CDN for an image of the view's size: the CDN's
 * resize service can't be had, so the url is kept and the image is scaled on the device.
 */
public class c_2 {
    public static String a(String url, int width, int height, Object config) {
        return url;
    }
}
