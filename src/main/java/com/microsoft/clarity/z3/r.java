package com.microsoft.clarity.z3;

/** Turns a recorded view id back into its path (see ViewUtils.idToViewPath). */
public class r {

    public static String[] t(String id) {
        return ViewUtils.idToViewPath(id);
    }
}
