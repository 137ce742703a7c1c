package com.microsoft.clarity.z3;

/** Reads a monkey tester setting (see ConfigUtils). */
public class d {

    public static String j(String key) {
        return ConfigUtils.getConfig(key);
    }
}
