package com.microsoft.clarity.i10;

import java.util.Arrays;

/** SKU keys. */
public class d {

    /**
     * The canonical key of a SKU from its option values joined with "~": the values sorted, so
     * the same options give the same key whatever order the variation members come in.
     */
    public static String a(String joinedValues) {
        String[] values = joinedValues.split("~");
        Arrays.sort(values);
        return String.join("~", values);
    }
}
