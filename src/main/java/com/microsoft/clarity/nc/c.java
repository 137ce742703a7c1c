package com.microsoft.clarity.nc;

/** Binding variable ids of the login layouts (the app's BR ids). */
public class c {
    public static final int _all = 0;
    /** otherEntryViewModel */
    public static final int i = 8;
}
