/*
 * Checked exception holding a source object; with no message given, it uses "success".
 */
package com.global.seller.center.middleware.net.exception;

public class NullSuccessException extends Exception {

    private final Object source;

    public NullSuccessException(Object source) {
        this(source, "success");
    }

    public NullSuccessException(Object source, String message) {
        super(message);
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
