package com.microsoft.clarity.lk;

/** The app database: a_5 its file name, b the authority of its content provider. */
public class a {

    public static final String a_5 = "seller_center";
    public static final String b = "com.sc.lazada.db";
}
