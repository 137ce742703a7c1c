package com.microsoft.clarity.rg;

import android.text.TextUtils;

/**
 * Store name checks: a(name) is true for a name that is not blank.
 */
public class b {

    public static boolean a(String storeName) {
        return !TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(storeName.trim());
    }
}
