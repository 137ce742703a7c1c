package com.microsoft.clarity.l00;

/** Intent keys and launch types of the add-product screens. */
public class y {
    /** Paths of the photos an add-product screen starts from. */
    public static final String m = "image_paths";
    /** The product id the listing editor opens. */
    public static final String t = "id";
    /** How the listing editor opens the product: "normal", "draft", "reject" or "clone". */
    public static final String u = "type";
    public static final String w = "reject";
    public static final String x = "clone";
}
