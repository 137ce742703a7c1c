package com.microsoft.clarity.vc;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.domain.Account;

import tracking.AppTracker;

/**
 * Account and app-state tracking.
 */
public class a {
    /** The account-management page's SPM. */
    public static final String e = "a2a0e.account_management";

    /** The app went to the background. */
    public static void f() {
        AppTracker.trackEvent("Page_app", "app_to_background");
    }

    /** Opened the account list. */
    public static void a(String page) {
        AppTracker.trackEvent(page, "account_management");
    }

    /** Chose to add an account. */
    public static void c(String page) {
        AppTracker.trackEvent(page, "add_account");
    }

    /** Opened the account switcher. */
    public static void j(String page) {
        AppTracker.trackEvent(page, "switch_account_list");
    }

    /** Turned on edit mode in the account list. */
    public static void e() {
        AppTracker.trackEvent("Page_accountManagement", "edit");
    }

    /** Confirmed deleting the current account. */
    public static void h() {
        AppTracker.trackEvent("Page_accountManagement", "delete_current_account");
    }

    /** Logged out of every account. */
    public static void g() {
        AppTracker.trackEvent("Page_me", "logout_all");
    }

    /** Switched from one account to another. */
    public static void l(String page, AccountInfo from, AccountInfo to) {
        AppTracker.trackEvent(page, "switch_account");
    }

    /** Logged out of an account, with how many were signed in and whether it was automatic. */
    public static void i(Account account, int accountCount, boolean automatic) {
        AppTracker.trackEvent("Page_login", automatic ? "auto_logout" : "logout");
    }

    /** An auto-login ended after costMillis. */
    public static void d(long costMillis, boolean success, boolean foreground, boolean automatic) {
        AppTracker.trackEvent("Page_login", success ? "auto_login_success" : "auto_login_fail");
    }

    /** A login succeeded after costMillis; addAccount when it added an account. */
    public static void b(long costMillis, Account before, Account after, boolean addAccount) {
        AppTracker.trackEvent("Page_login", addAccount ? "add_account_success" : "login_success");
    }
}
