package com.global.seller.center.foundation.login.newuser.auth.smartlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the credential a seller signed in with, so the login form can offer it again. The
 * platform password store is not available here; the account name is kept in preferences and the
 * password is not stored.
 */
public class SmartLockHelper {
    private final SharedPreferences prefs;

    public SmartLockHelper(Context context) {
        prefs = context.getSharedPreferences("smart_lock", Context.MODE_PRIVATE);
    }

    public void saveCredentialByAccount(String account, String password) {
        if (!TextUtils.isEmpty(account)) {
            prefs.edit().putString("account", account).apply();
        }
    }
}
