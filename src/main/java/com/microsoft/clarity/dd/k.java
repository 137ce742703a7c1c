package com.microsoft.clarity.dd;

import android.net.Uri;

import com.taobao.qianniu.qap.QAP;

/** The plugin pages' checks: h() makes sure the plugin runtime is started, d(url) whether a Weex page's address can be loaded. */
public class k {

    public static void h() {
        if (QAP.b() == null) {
            com.microsoft.clarity.id.a.b(com.microsoft.clarity.cj.EnvironmentHelper.getApplication());
        }
    }

    /** A Weex page loads from a local file or over http(s). */
    public static boolean d(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "file".equals(scheme) || "http".equals(scheme) || "https".equals(scheme);
    }
}
