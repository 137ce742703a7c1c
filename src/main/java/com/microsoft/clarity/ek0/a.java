package com.microsoft.clarity.ek0;

/** One bridge call of a mini app's script: the module (b), method (c), params as JSON (d) and the callback id (e). */
public class a {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
