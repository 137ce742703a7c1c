package com.global.seller.center.container;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.global.seller.center.foundation.session.LoginModule;

import appcontext.AppContextHolder;

/**
 * Gives the web pages the signed-in session: the login's cookies are set for the app's web host.
 */
public class LoginSessionHelper {

    public static void refresh() {
        String host = AppContextHolder.getUrlPrefix();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : LoginModule.getInstance().getCookies()) {
            cookieManager.setCookie(host, cookie);
        }
        cookieManager.flush();
    }
}
