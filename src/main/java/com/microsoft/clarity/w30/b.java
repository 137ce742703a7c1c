package com.microsoft.clarity.w30;

/**
 * The spm values the order screens report with their page properties.
 */
public class b {
    public static final String c = "a2a4p.order_list";
    public static final String g = "a2a4p.order_reverse_detail";
    public static final String j = "a2a4p.order_reverse_history";
    public static final String l = "a2a4p.order_negotiation_history";
    public static final String n = "a2a4p.order_reject";
    public static final String p = "a2a4p.order_provide_evidence";
    public static final String r = "a2a4p.order_search";
}
