package com.microsoft.clarity.ee;

import java.util.HashMap;
import java.util.Map;

/** The parameters of a seller request: a(params) is a copy of them, an empty map for none. */
public class i {

    public static Map<String, String> a(Map<String, String> params) {
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
