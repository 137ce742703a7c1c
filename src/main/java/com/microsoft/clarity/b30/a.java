package com.microsoft.clarity.b30;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import tracking.AppTracker;

/** Tracking of the me area's pages. */
public class a {

    /** The feedback page's tracking id. */
    public static final String m = "a211g0.feedback";

    /** The me page's tracking id. */
    public static final String c = "a211g0.me";

    /** Opened the avatar. */
    public static void d() {
        AppTracker.trackEvent("Page_me", "avatar");
    }

    /** Chose to log out. */
    public static void e() {
        AppTracker.trackEvent("Page_me", "logout");
    }

    /** Opened a settings menu. */
    public static void f(SettingsMenu menu) {
        AppTracker.trackEvent("Page_me", "menu_" + menu.getMenuId());
    }

    /** The account settings page's tracking id. */
    public static final String e = "a211g0.account_setting";

    /** Chose to change the e-mail. */
    public static void g(String from) {
        AppTracker.trackEvent("Page_Account_Setting", "email_" + from);
    }

    /** Chose to change the phone. */
    public static void h(String from) {
        AppTracker.trackEvent("Page_Account_Setting", "phone_" + from);
    }

    /** Chose to change the password or the store name. */
    public static void i(String from) {
        AppTracker.trackEvent("Page_Account_Setting", "password_" + from);
    }

    /** Picked a document file for a profile page. */
    public static void l(String page) {
        AppTracker.trackEvent(page, "upload_file");
    }

    /** Took or picked a document photo for a profile page. */
    public static void m(String page) {
        AppTracker.trackEvent(page, "upload_photo");
    }
}
