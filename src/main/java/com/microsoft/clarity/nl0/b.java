package com.microsoft.clarity.nl0;

import android.content.Intent;
import android.net.Uri;

/** Reads a parameter of the mock tool's link: the link's query first, then the intent's extras, else the default. */
public class b {

    public static String b(Intent intent, String key, String defaultValue) {
        Uri uri = intent.getData();
        String value = uri != null && uri.isHierarchical() ? uri.getQueryParameter(key) : null;
        if (value == null) {
            value = intent.getStringExtra(key);
        }
        return value != null ? value : defaultValue;
    }
}
