package com.microsoft.clarity.y70;

import com.taobao.android.dinamicx.DXError;

/**
 * The result of a DinamicX create or render call: a_5 the view, and the error when the call failed.
 */
public class p<T> {

    public T a_5;

    public DXError error;

    public p(T result) {
        this.a_5 = result;
    }

    public DXError a() {
        return error;
    }

    /**
     * Whether the call failed.
     */
    public boolean b() {
        return error != null;
    }
}
