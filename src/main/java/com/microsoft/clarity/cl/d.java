package com.microsoft.clarity.cl;

/** Names of the product events sent to the user tracker. */
public class d {
    public static final String e = "product_add_click";
    public static final String f = "product_fix_now_click";
    public static final String g = "product_edit_click";
    public static final String i = "product_add_from_home_todo";
    public static final String j = "product_add_from_publish_result";
    public static final String k = "product_reject_reason_edit_click";
}
