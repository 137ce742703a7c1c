package com.microsoft.clarity.ob;

/**
 * The spm values the account statement screens report with their page properties.
 */
public class b {
    public static final String c = "a2a4p.account_statement";
    public static final String e = "a2a4p.account_statement_detail";
}
