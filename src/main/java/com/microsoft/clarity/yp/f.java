package com.microsoft.clarity.yp;

/**
 * The common model of a reply's body that carries no fields the caller reads but, where the reply
 * gives one, a success flag: u() tells whether the reply gave it, d() its value.
 */
public class f {
    public Boolean success;

    public boolean u() {
        return success != null;
    }

    public boolean d() {
        return Boolean.TRUE.equals(success);
    }
}
