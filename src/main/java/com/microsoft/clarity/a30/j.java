package com.microsoft.clarity.a30;

/** Tracking ids of the profile pages. */
public class j {
    public static final String e = "a211g0.seller_account";
    public static final String g = "a211g0.business_info";
    public static final String i = "a211g0.bank_account";
    public static final String k = "a211g0.modify_phone_verify";
    public static final String m = "a211g0.modify_email_verify";
    public static final String w = "a211g0.modify_password";
    public static final String y = "a211g0.modify_other";
}
