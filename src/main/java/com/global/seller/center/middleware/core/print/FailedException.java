/*
 * Checked exception carrying a failure message and, optionally, the underlying cause.
 */
package com.global.seller.center.middleware.core.print;

public class FailedException extends Exception {

    public FailedException(String detailMessage) {
        super(detailMessage);
    }

    public FailedException(String message, Throwable cause) {
        super(message, cause);
    }

}
