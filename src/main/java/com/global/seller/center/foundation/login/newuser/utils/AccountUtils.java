package com.global.seller.center.foundation.login.newuser.utils;

import android.content.SharedPreferences;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.SessionPrefs;

/** The login key each user signed in with and the country each user belongs to. */
public class AccountUtils {
    public static final String PREFS = "account_utils";

    private static SharedPreferences prefs() {
        return SessionPrefs.getPrefs(PREFS);
    }

    public static String getCurrentUserId() {
        return LoginModule.getInstance().getUserId();
    }

    public static void setLoginAccount(String userId, String loginAccount) {
        if (userId != null) {
            prefs().edit().putString("login_account_" + userId, loginAccount).apply();
        }
    }

    public static void saveUser(String countryCode, String userId) {
        if (userId != null) {
            prefs().edit().putString("country_" + userId, countryCode).apply();
        }
    }
}
