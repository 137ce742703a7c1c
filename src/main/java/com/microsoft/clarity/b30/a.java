package com.microsoft.clarity.b30;

/** Tracking of the me area's pages. */
public class a {

    /** The feedback page's tracking id. */
    public static final String m = "a211g0.feedback";
}
