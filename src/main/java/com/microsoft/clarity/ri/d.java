package com.microsoft.clarity.ri;

/**
 * The result a screen observes: success flag, data, error code and message, and a tag that says
 * what the result belongs to.
 */
public class d<T> {
    public final boolean a;
    public final boolean b;
    public final String b_5;
    public final String b_4;
    public final T a_6;
    public final Object c;

    public d(boolean success, boolean system, String code, String message, T data, Object tag) {
        this.a = success;
        this.b = system;
        this.b_5 = code;
        this.b_4 = message;
        this.a_6 = data;
        this.c = tag;
    }

    /** The tag. */
    public Object g() {
        return c;
    }

    /** A success carrying data. */
    public static <T> d<T> s(T data) {
        return new d<>(true, false, null, null, data, null);
    }

    /** A failure carrying data. */
    public static <T> d<T> a(T data) {
        return new d<>(false, false, null, null, data, null);
    }
}
