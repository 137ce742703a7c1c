package com.zalnotra.android.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.zalnotra.android.remoteconfig.RemoteConfigSys;

/**
 * Sends a web page's requests for a host to the host that the remote setting "laz_domain_redirect"
 * names for it (key: the host); a host with no entry keeps its URL.
 */
public class DomainRedirectUtils {
    private static final String NAMESPACE = "laz_domain_redirect";

    public static String redirect(String url) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            return url;
        }
        String host = RemoteConfigSys.getInstance().getConfig(NAMESPACE, uri.getHost(), "").getDataString();
        return TextUtils.isEmpty(host) ? url : uri.buildUpon().encodedAuthority(host).build().toString();
    }
}
