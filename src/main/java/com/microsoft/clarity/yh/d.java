package com.microsoft.clarity.yh;

/**
 * The livestream hub's tracking names: b the spm of the hub's page.
 */
public class d {
    public static final String b = "lazlive.livestream";
}
