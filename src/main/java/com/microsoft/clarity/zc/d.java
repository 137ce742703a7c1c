package com.microsoft.clarity.zc;

/**
 * Tracking spm values of the add-product entries: j from the seller tools grid, n from the home
 * product card; l and m of the product editor opened from the product advisor's list and its
 * performance details.
 */
public class d {
    public static final String l = "Page_Advisor_Homepage.product.editproduct";
    public static final String m = "Page_Advisor_Performance.product.editproduct";
    public static final String j = "Page_tools.tools.addproduct";
    public static final String n = "Page_homepage.product.addproduct";
}
