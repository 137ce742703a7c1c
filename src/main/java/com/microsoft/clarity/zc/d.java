package com.microsoft.clarity.zc;

/**
 * Tracking spm values of the add-product entries: j from the seller tools grid, n from the home
 * product card.
 */
public class d {
    public static final String j = "Page_tools.tools.addproduct";
    public static final String n = "Page_homepage.product.addproduct";
}
