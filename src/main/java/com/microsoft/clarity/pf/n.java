package com.microsoft.clarity.pf;

/**
 * Tracking spm values of the home page: J the home page, r the drawing screen.
 */
public class n {
    public static final String J = "a2a4p.homepage";
    public static final String r = "a2a4p.texture";
}
