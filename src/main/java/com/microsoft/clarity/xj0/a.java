package com.microsoft.clarity.xj0;

import java.util.HashMap;
import java.util.Map;

/** An event the runtime sends to a page or to all pages: its name (d) and data (b, set by c). */
public class a {
    public String a;
    public Map<String, Object> b = new HashMap<>();

    public static a a() {
        return new a();
    }

    public a d(String name) {
        this.a = name;
        return this;
    }

    public a c(String key, Object value) {
        this.b.put(key, value);
        return this;
    }
}
