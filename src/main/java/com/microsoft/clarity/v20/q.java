package com.microsoft.clarity.v20;

/** The profile document being added: the field it is for, and the camera's photo file. */
public class q {
    /** The field id the photo is for. */
    public static String a_4;
    /** The file the camera writes the photo to. */
    public static String b;
}
