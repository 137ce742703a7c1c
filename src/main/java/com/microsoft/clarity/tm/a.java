package com.microsoft.clarity.tm;

/** The photo editor's cache key: a photo's URI text. */
public class a {
    public final String a;

    public a(String key) {
        this.a = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a && a.equals(((a) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
