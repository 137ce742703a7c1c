package com.microsoft.clarity.ul0;

/** Net-bus constants: e is the ttid requests are built with (null: the gateway's own). */
public class a {

    public static String e;
}
