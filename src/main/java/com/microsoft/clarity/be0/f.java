package com.microsoft.clarity.be0;

/** The options of a database: a its version, a_5 what opens it, a_6 its file name, b its authority. */
public class f {

    public int a = 1;
    public k a_5;
    public String a_6;
    public String b;
}
