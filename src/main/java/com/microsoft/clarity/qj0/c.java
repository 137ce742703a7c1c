package com.microsoft.clarity.qj0;

import android.content.Context;

import com.taobao.windmill.bundle.container.utils.AssetUtils;

/** The runtime's own scripts (the mini-app framework's workers), read from the app's assets. */
public class c {

    /** The script's text, or null when the app ships no such script. */
    public static String b(Context context, String name, String orgUrl) {
        return AssetUtils.readAsset(name, context);
    }
}
