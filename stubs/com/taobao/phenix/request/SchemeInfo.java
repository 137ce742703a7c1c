package com.taobao.phenix.request;

/** Stand-in for the Phenix URL forms of local images. */
public class SchemeInfo {

    public static String wrapFile(String path) {
        return "file://" + path;
    }

    public static String wrapAsset(String path) {
        return "assets://" + path;
    }

    public static String wrapRes(int resId) {
        return "drawable://" + resId;
    }
}
