package com.microsoft.clarity.ob;

/**
 * The spm values the wallet screens report with their page properties.
 */
public class a {
    public static final String k = "a2a4p.wallet_landing";
    public static final String l = "a2a4p.wallet_activate_step1";
    public static final String m = "a2a4p.wallet_activate_step2";
    public static final String n = "a2a4p.wallet_main";
    public static final String o = "a2a4p.wallet_withdraw_step1";
    public static final String p = "a2a4p.wallet_withdraw_step2";
    public static final String q = "a2a4p.wallet_withdraw_result";
    public static final String r = "a2a4p.wallet_activate_step3";
}
