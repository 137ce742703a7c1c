package com.microsoft.clarity.a30;

import android.content.Context;

import com.sc.lazada.R;

/** The account changes' names: titles, code types, tracking pages, and the password rule. */
public class d {

    /** The code type sent with a code for the new value of a change. */
    public static String a(String modifyType) {
        if ("modify_email".equals(modifyType)) {
            return "user_modify_email";
        }
        if ("modify_phone".equals(modifyType)) {
            return "user_modify_sms";
        }
        if ("modify_contact_email".equals(modifyType)) {
            return "contact_modify_email";
        }
        return "contact_modify_sms";
    }

    /** dp to pixels. */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The rule's message when the password lacks 8 characters, a letter, a digit or a symbol; else null. */
    public static String c(Context context, String password) {
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*")
                || !password.matches(".*[0-9].*") || !password.matches(".*[^A-Za-z0-9].*")) {
            return context.getString(R.string.ssu_reset_pwd_geshi);
        }
        return null;
    }

    /** The text shown for a password error. */
    public static CharSequence d(String error) {
        return error;
    }

    /** The tracking page of a change. */
    public static String e(String modifyType) {
        return "Page_" + modifyType;
    }

    /** The tracking id of a change. */
    public static String f(String modifyType) {
        return "a211g0." + modifyType;
    }

    /** The title of a change. */
    public static String g(Context context, String modifyType) {
        if ("modify_phone".equals(modifyType) || "modify_contact_phone".equals(modifyType)) {
            return context.getString(R.string.ssu_profile_phone_modication);
        }
        if ("modify_password".equals(modifyType)) {
            return context.getString(R.string.ssu_profile_pwd_modication);
        }
        return context.getString(R.string.ssu_profile_email_modification);
    }
}
