package com.microsoft.clarity.cv;

/**
 * The live message server's host when online.
 */
public class a {
    public static String b() {
        return "msgacs.example";
    }
}
