package com.microsoft.clarity.tj;

/** An uploaded file: a its object key, b its file name, c its extension, d its MIME type, e its URL. */
public class d {

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
