package com.microsoft.clarity.ri;

/**
 * The result a screen observes: success flag, data, error code and message, and a tag that says
 * what the result belongs to (a list screen's items, for one).
 */
public class d<T> {
    public final boolean a;
    public final boolean b;
    public final String c;
    public final String b_4;
    public final T a_6;
    public Object b_5;

    public d(boolean success, boolean system, String code, String message, T data, Object tag) {
        this.a = success;
        this.b = system;
        this.c = code;
        this.b_4 = message;
        this.a_6 = data;
        this.b_5 = tag;
    }

    /** A copy of another result, whose tag may then be replaced. */
    public d(d<T> other) {
        this(other.a, other.b, other.c, other.b_4, other.a_6, other.b_5);
    }

    /** The tag. */
    @SuppressWarnings("unchecked")
    public <E> E g() {
        return (E) b_5;
    }

    /** A success carrying data. */
    public static <T> d<T> s(T data) {
        return new d<>(true, false, null, null, data, null);
    }

    /** A failure carrying data. */
    public static <T> d<T> a(T data) {
        return new d<>(false, false, null, null, data, null);
    }

    /** A success carrying data and a tag. */
    public static <T> d<T> t(T data, Object tag) {
        return new d<>(true, false, null, null, data, tag);
    }

    /** A failure with its code and message. */
    public static <T> d<T> d(boolean system, String code, String message) {
        return new d<>(false, system, code, message, null, null);
    }

    /** A failure with its code and message, carrying data and a tag. */
    public static <T> d<T> f(boolean system, String code, String message, T data, Object tag) {
        return new d<>(false, system, code, message, data, tag);
    }
}
