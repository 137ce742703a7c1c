package com.microsoft.clarity.qk0;

import android.net.Uri;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The hosts a mini app's web page may open in place: those its pages are loaded from. Any other
 * web address is opened only after the user is warned.
 */
public class a {
    private static final a INSTANCE = new a();
    private final Set<String> hosts = new CopyOnWriteArraySet<>();

    public static a a() {
        return INSTANCE;
    }

    /** True when the URL's host is one a page was loaded from. */
    public boolean b(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && hosts.contains(host);
    }

    /** Lets the host of a page's URL be opened in place. */
    public void c(String url) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            hosts.add(host);
        }
    }
}
