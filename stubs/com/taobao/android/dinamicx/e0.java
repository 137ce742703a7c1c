package com.taobao.android.dinamicx;

/**
 * Stand-in for DinamicX's result of a create or render call: the result (a) and the error, if any.
 */
public class e0<T> {

    public T a;

    public DXError error;

    public e0(T result) {
        this.a = result;
    }

    /** Whether the call failed. */
    public boolean c() {
        return error != null;
    }

    /** What went wrong, or an empty text. */
    public String a() {
        return error == null ? "" : String.join("; ", error.a_7);
    }
}
