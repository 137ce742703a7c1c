package com.microsoft.clarity.u30;

/**
 * A search suggestion: a, the label shown; b, the value searched for.
 */
public class a {
    public String a;
    public String b;
}
