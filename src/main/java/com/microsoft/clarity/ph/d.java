package com.microsoft.clarity.ph;

/** The result of compressing an image: a_6 is the compressed file's path. */
public class d {
    public String a_6;
}
