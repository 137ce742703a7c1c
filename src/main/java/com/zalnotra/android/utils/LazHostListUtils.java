package com.zalnotra.android.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * The hosts the app's pages may open without asking: the app's own host, and its domain as a
 * suffix.
 */
public class LazHostListUtils {

    public static List<String> getHostWhiteList() {
        String host = Uri.parse(AppContextHolder.getUrlPrefix()).getHost();
        return host == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(host));
    }

    public static List<String> getHostSuffixList() {
        String host = Uri.parse(AppContextHolder.getUrlPrefix()).getHost();
        List<String> suffixes = new ArrayList<>();
        if (host != null && host.indexOf('.') > 0) {
            suffixes.add(host.substring(host.indexOf('.')));
        }
        return suffixes;
    }
}
