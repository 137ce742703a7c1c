package com.global.seller.center.middleware.core.nav;

import android.net.Uri;

/**
 * Builds the URL of an in-app route: scheme, host, path and query parameters, or a whole URL.
 */
public class NavUri {

    private Uri.Builder builder = new Uri.Builder();

    public static NavUri get() {
        return new NavUri();
    }

    public NavUri scheme(String scheme) {
        builder.scheme(scheme);
        return this;
    }

    public NavUri host(String host) {
        builder.authority(host);
        return this;
    }

    public NavUri path(String path) {
        builder.path(path == null || path.startsWith("/") ? path : "/" + path);
        return this;
    }

    public NavUri param(String key, String value) {
        builder.appendQueryParameter(key, value);
        return this;
    }

    public NavUri url(String url) {
        builder = Uri.parse(url == null ? "" : url).buildUpon();
        return this;
    }

    public Uri build() {
        return builder.build();
    }

    public String getScheme() {
        return build().getScheme();
    }

    public String getHost() {
        return build().getHost();
    }

    @Override
    public String toString() {
        return build().toString();
    }
}
