/*
 * Hooks the plugin layer into lifecycle callbacks inherited from a. Startup brings up two
 * runtimes. The login, logout and language overrides call the base class first. Login stores
 * cookies through LZCookieManager from dd.a.c(), and a language switch passes the language and the
 * app context to dd.a.b.
 */
package com.global.seller.center.foundation.plugin;

import android.webkit.CookieManager;

import com.global.seller.center.foundation.plugin.bridge.LZCookieManager;
import com.microsoft.clarity.ad.a;

public class PluginBundle extends a {

    @Override
    public void attachBaseContext() {

    }

    @Override
    public void onAppCreate() {
        // the mini-app runtime, which a mini app's activity needs started
        com.microsoft.clarity.gj0.a.b();
        // the QAP plugin runtime, before any plugin page can open
        QAPInstance.getInstance().initQap(com.microsoft.clarity.cj.EnvironmentHelper.getApplication());
    }

    @Override
    public String getName() {
        return "PluginBundle";
    }

    @Override
    public void onLogin(String sellerId) {
        super.onLogin(sellerId);
        LZCookieManager.setCookies(com.microsoft.clarity.dd.a.c());
    }

    @Override
    public void onLogout(String sellerId) {
        super.onLogout(sellerId);
        // Drops every cookie in the app's WebView cookie store, not only the ones set at login.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void onSwitchLanguage(String language) {
        super.onSwitchLanguage(language);
        com.microsoft.clarity.dd.a.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), language);
    }
}
